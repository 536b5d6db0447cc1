assert !new File(basedir, 'target/nosources-1-sources.jar').exists()
