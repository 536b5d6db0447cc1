assert new File(basedir, 'target/classes/gen/Gen.class').isFile()
assert new File(basedir, 'target/classes/app/App.class').isFile()
