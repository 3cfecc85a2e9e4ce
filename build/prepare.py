#!/usr/bin/env python3
"""Build step run by Maven in `initialize`: takes the classes and resources out of the AARs
Maven copied to target/aar, compiles the Android resources with Debian's aapt into the R classes
and the resource table Robolectric loads, and builds the native ad-block engine stand-in."""
import os, re, subprocess, sys, zipfile, glob, shutil

JAVA_HOME = sys.argv[1]
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
# Packages whose R class is given in src/main/java: no R is generated, their ids are pinned.
GIVEN_R = {'androidx.cardview': 'androidx/cardview/R.java',
           'androidx.lifecycle.service': 'androidx/lifecycle/service/R.java'}


def unpack_aars(kind, classes_dir):
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar-x', name)
        stamp = os.path.join(classes_dir, 'META-INF', name + '.unpacked')  # gone with the classes
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                                if n.endswith('.kotlin_module'):  # Kotlin's index of top-level functions
                                    n2 = 'META-INF/%s-%s' % (name, os.path.basename(n))
                                    with open(os.path.join(classes_dir, n2), 'wb') as f:
                                        f.write(z.read(n))
                                else:
                                    z.extract(n, classes_dir)
            fix_values(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read())
            if m and m.group(1) not in GIVEN_R:
                packages.append(m.group(1))
    return res_dirs, packages


def fix_values(res):
    """aapt v1 reads neither <id> tags nor a format on an android: attribute (aapt2 takes both)."""
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name=', '<item type="id" name=', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def given_ids():
    ids = []
    for path in GIVEN_R.values():
        src = open(os.path.join(BASE, 'src/main/java', path), encoding='utf-8').read()
        for cls, body in re.findall(r"static final class (\w+) \{(.*?)\n    \}", src, re.S):
            if cls != 'styleable':
                ids += [(cls, n, int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', body)]
    return ids


def style_names(res_dirs):
    names = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            for n in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
                names[n.replace('.', '_')] = n
    return names


def aapt(res_dirs, packages, extra):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '--extra-packages', ':'.join(packages)] + extra
    for d in res_dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)


def main():
    os.makedirs(os.path.join(T, 'classes', 'META-INF'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes', 'META-INF'), exist_ok=True)
    res_dirs, packages = unpack_aars('main', os.path.join(T, 'classes'))
    unpack_aars('test', os.path.join(T, 'test-classes'))
    res_dirs = [APP_RES] + res_dirs
    packages = sorted(set(packages)) + ['com.api.common']

    # Pass 1: only to learn every resource's name.
    sym1 = os.path.join(T, 'aapt-pass1')
    os.makedirs(sym1, exist_ok=True)
    aapt(res_dirs, packages, ['--ignore-assets', '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:!public.xml',
                              '-J', sym1, '--output-text-symbols', sym1])
    found = {}
    for line in open(os.path.join(sym1, 'R.txt'), encoding='utf-8'):
        parts = line.split()
        if parts[0] == 'int' and parts[1] != 'styleable':
            found.setdefault(parts[1], set()).add(parts[2])

    # Pin every type's slot (alphabetical, as the Gradle plugin does) and every entry, keeping
    # the given R classes' ids as they are.
    pinned = {}
    for typ, name, value in given_ids():
        pinned.setdefault(typ, {})[name] = value
        found.setdefault(typ, set()).add(name)
    slots = {typ: (next(iter(v.values())) >> 16) & 0xff for typ, v in pinned.items()}
    free = (s for s in range(2, 256) if s not in slots.values())  # aapt v1: slot 1 holds attr or nothing
    for typ in sorted(found):
        if typ not in slots:
            slots[typ] = next(free)
    styles = style_names(res_dirs)
    lines, ids = [], []
    for typ in sorted(found, key=lambda t: (t != 'attr', slots[t])):
        used = {v & 0xffff for v in pinned.get(typ, {}).values()}
        entry = 0
        for name in sorted(found[typ]):
            value = pinned.get(typ, {}).get(name)
            if value is None and re.sub(r'_\d+$', '', name) in found[typ] - {name}:
                continue  # a drawable aapt makes from an inline <aapt:attr>: not declarable
            if typ == 'id':
                ids.append('  <item type="id" name="%s" />' % name)
            if value is None:
                while entry in used:
                    entry += 1
                value = 0x7f000000 | (slots[typ] << 16) | entry
                used.add(entry)
            real = styles.get(name, name) if typ == 'style' else name
            lines.append('  <public type="%s" name="%s" id="0x%08x" />' % (typ, real, value))
    pub = os.path.join(T, 'aapt-public', 'values')
    os.makedirs(pub, exist_ok=True)
    with open(os.path.join(pub, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    with open(os.path.join(pub, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(ids) + '\n</resources>\n')

    # Pass 2: the R classes and the resource table.
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    extra = ['-J', gen, '-F', apk]
    if os.path.isdir(ASSETS):
        extra += ['-A', ASSETS]
    aapt([os.path.dirname(pub)] + res_dirs, packages, extra)

    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.mh.adblock\n'
                % (MANIFEST, apk))

    # The native ad-block engine stand-in.
    src = os.path.join(BASE, 'stubs', 'native', 'adblock.c')
    if os.path.exists(src):
        out = os.path.join(T, 'native')
        os.makedirs(out, exist_ok=True)
        subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I' + os.path.join(JAVA_HOME, 'include'),
                        '-I' + os.path.join(JAVA_HOME, 'include', 'linux'), src, '-lcurl', '-lpthread',
                        '-o', os.path.join(out, 'libadblock.so')], check=True)


main()
