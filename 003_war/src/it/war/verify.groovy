def war = new File(basedir, 'target/war.war')
def names = new java.util.zip.ZipFile(war).entries()*.name
assert names.containsAll(['index.html', 'WEB-INF/lib/junit-4.13.2.jar', 'WEB-INF/lib/hamcrest-core-1.3.jar'])
assert !names.contains('WEB-INF/lib/hamcrest-library-1.3.jar')
assert new File(localRepositoryPath, 'it/war/1/war-1.jar').bytes == war.bytes
