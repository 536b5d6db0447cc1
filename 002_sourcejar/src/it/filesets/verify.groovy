def zip = new java.util.zip.ZipFile(new File(basedir, 'target/filesets-1-sources.jar'))
assert zip.entries().findAll { !it.directory }*.name.sort() == ['A.java', 'notes.txt']
