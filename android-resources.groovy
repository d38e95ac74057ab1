// Run by gmavenplus in generate-sources: Maven cannot read AARs, so this unpacks them, puts their
// classes.jar on the classpath, makes R (for the app and every library package) and the resource
// apk with Debian's aapt, and tells Robolectric where they are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def buildDir = new File(project.build.directory)
def aarsDir = new File(buildDir, 'aars')
def genDir = new File(buildDir, 'generated-sources/r')
def base = project.basedir

// aapt v1 with the API 29 framework rejects a few things newer AARs write; rewrite them in the copy
def patchRes = { File res ->
    res.eachDirMatch(~/.*-v(\d+)$/) { dir ->
        if ((dir.name =~ /-v(\d+)$/)[0][1].toInteger() > 29) dir.deleteDir()
    }
    def ids = new TreeSet()
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        if (!f.parentFile.name.startsWith('values')) {
            (text =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
            return
        }
        def patched = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        patched = patched.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
            def seen = new HashSet()
            block.replaceAll(/(?s)<attr\s[^>]*?name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, name, rest ->
                if (!seen.add(name)) return ''
                name.startsWith('android:') ? "<attr name=\"${name}\"/>" : all
            }
        }
        if (patched != text) f.write(patched, 'UTF-8')
    }
    if (ids) {
        def values = new File(res, 'values')
        values.mkdirs()
        new File(values, 'zz_forward_ids.xml').write('<resources>\n' +
                ids.collect { "<item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
}

def resDirs = []
def assetDirs = []
def packages = new LinkedHashSet()
def artifacts = new LinkedHashSet(project.artifacts)
artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarsDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def target = new File(dir, e.name)
                if (e.directory) { target.mkdirs(); return }
                target.parentFile.mkdirs()
                target.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        if (new File(dir, 'res').isDirectory()) patchRes(new File(dir, 'res'))
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    handler.language = 'java'
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    if (new File(dir, 'res').isDirectory()) resDirs << new File(dir, 'res')
    if (new File(dir, 'assets').isDirectory()) assetDirs << new File(dir, 'assets')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = (manifest.getText('UTF-8') =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
        if (pkg && pkg != 'com.liilab.hd_wallpapers') packages << pkg
    }
}
project.resolvedArtifacts = artifacts

genDir.deleteDir()
genDir.mkdirs()
def apk = new File(buildDir, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['frameworkRes'], '-J', genDir.path, '-F', apk.path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
assetDirs.each { cmd += ['-A', it.path] }
cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def out = new StringBuilder()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + out)

// the generated R files carry megabytes of javadoc each: drop it
genDir.eachFileRecurse { f ->
    if (f.name == 'R.java') f.write(f.getText('UTF-8').replaceAll(/(?s)\/\*.*?\*\//, ''), 'UTF-8')
}
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_resource_apk=${apk.path}\n" +
        "android_custom_package=com.liilab.hd_wallpapers\n"
