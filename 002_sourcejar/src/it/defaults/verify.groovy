def names = new java.util.zip.ZipFile(new File(basedir, 'target/defaults-1-sources.jar')).entries()*.name
assert names.containsAll(['Top.java', 'app/App.java'])
assert new File(localRepositoryPath, 'it/defaults/1/defaults-1-sources.jar').isFile()
