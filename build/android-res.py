#!/usr/bin/env python3
"""Build step for the Maven project: unpacks the AAR dependencies, puts their classes on the
compile classpath (target/classes), makes R with Debian's aapt from src/main/res plus the libraries'
resources, gives every library package a small R whose inner classes extend the app's, and writes
Robolectric's test_config.properties.  Usage: android-res.py <project dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, 'target')
app_package = 'com.renvator.courses'
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar-unpacked')
r_dir = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.ap_')


def fix_values(text):
    # aapt1 knows neither <id name=".."/> nor a format on an android: attr in a styleable
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)


def dedupe_attrs(match):
    # an attr named twice in one styleable (which the format removal above can cause) is kept once
    seen = set()

    def keep_first(attr):
        name = re.match(r'<attr name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr name="[^"]+"\s*/>', keep_first, match.group(0))


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n.endswith('.class')])
        res = os.path.join(out, 'res')
        for path in glob.glob(os.path.join(res, '*/*.xml')):
            folder = os.path.basename(os.path.dirname(path))
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(path, 'w', encoding='utf-8').write(text)
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    res = os.path.join(out, 'res')
    return package, res if os.path.isdir(res) and os.listdir(res) else None


def main():
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = set(), []
    for aar in sorted(glob.glob(os.path.join(target, 'aar/*.aar'))):
        package, res = unpack(aar)
        packages.add(package)
        if res:
            res_dirs.append(res)
    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', framework, '-J', r_dir, '-F', apk, '-S', os.path.join(base, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    r_java = os.path.join(r_dir, app_package.replace('.', '/'), 'R.java')
    text = open(r_java).read().replace('public static final class', 'public static class')
    open(r_java, 'w').write(text)
    inner = re.findall(r'public static class (\w+)', text)
    for package in sorted(packages - {app_package}):
        folder = os.path.join(r_dir, package.replace('.', '/'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (n, app_package, n) for n in inner)
        open(os.path.join(folder, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))
    config = os.path.join(classes, 'com/android/tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (manifest, apk, app_package))


main()
