def war = new java.util.zip.ZipFile(new File(basedir, 'web/target/web.war'))
assert war.getEntry('WEB-INF/lib/lib-1.jar/l/L.class')
