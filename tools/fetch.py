#!/usr/bin/env python3
"""Download every artifact of flat.txt (G:A:V:type) without transitives; flip aar<->jar where the POM lies.
Then turn each AAR into a jar (its classes.jar + libs/*.jar merged) and install it into the local Maven repository as G:A:V:jar,
keep res/ + AndroidManifest.xml + R.txt per AAR under outdir/aars/G__A/, and install an aggregate POM
local.android:android-deps:1 (packaging pom) whose deps are the flat list (all type jar, exclusions *:*)."""
import re, subprocess, sys, os, zipfile, shutil
from pathlib import Path
out = Path(sys.argv[1]).resolve(); flat=[l.split(':') for l in (out/'flat.txt').read_text().split()]
agg_coords = sys.argv[2] if len(sys.argv)>2 else 'local.android:android-deps:1'
M2 = Path(os.environ.get('M2_REPO', str(Path.home()/'.m2/repository')))
def dep(g,a,v,t,excl=True):
    e = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if excl else ''
    return f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>{e}</dependency>\n'
for i in range(5):
    (out/'dl').mkdir(exist_ok=True)
    (out/'dl/pom.xml').write_text('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>local.resolve</groupId><artifactId>dl</artifactId><version>1</version><packaging>pom</packaging><dependencies>\n'+''.join(dep(*x) for x in flat)+'</dependencies></project>')
    r = subprocess.run(['mvn','-B','-q','-U','-Dmaven.repo.local='+str(M2),'-f',str(out/'dl/pom.xml'),'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies','-DoutputDirectory='+str(out/'files'),'-Dmdep.useRepositoryLayout=false','-Dmdep.prependGroupId=true'],capture_output=True,text=True)
    if r.returncode == 0: break
    m = re.search(r'could not be resolved: (.*?): Could not find', r.stdout, re.S) or re.search(r'Could not find artifact ([^ ]+)', r.stdout)
    if not m: print(r.stdout[-3000:]); sys.exit('download failed')
    bad = {tuple(x.split(':')[:2]) for x in re.split(r',\s*', m.group(1))}
    flat = [[g,a,v,{'aar':'jar','jar':'aar'}[t] if (g,a) in bad else t] for g,a,v,t in flat]
    print('flipped type of', sorted(bad), flush=True)
else: sys.exit('gave up')
(out/'flat-final.txt').write_text('\n'.join(':'.join(x) for x in flat)+'\n')
aars = out/'aars'; shutil.rmtree(aars, ignore_errors=True); aars.mkdir()
jars = out/'jars'; shutil.rmtree(jars, ignore_errors=True); jars.mkdir()
for g,a,v,t in flat:
    if t != 'aar': continue
    f = out/'files'/f'{g}.{a}-{v}.aar'
    d = aars/f'{g}__{a}'; d.mkdir()
    with zipfile.ZipFile(f) as z:
        names = z.namelist()
        for n in names:
            if n.startswith('res/') or n in ('AndroidManifest.xml','R.txt') or n.startswith('assets/'):
                z.extract(n, d)
        # merge classes.jar and libs/*.jar into one jar
        outjar = jars/f'{a}-{v}.jar'
        seen=set()
        with zipfile.ZipFile(outjar,'w',zipfile.ZIP_DEFLATED) as zo:
            for inner in ['classes.jar']+[n for n in names if n.startswith('libs/') and n.endswith('.jar')]:
                if inner not in names: continue
                import io
                with zipfile.ZipFile(io.BytesIO(z.read(inner))) as zi:
                    for e in zi.infolist():
                        if e.filename in seen or e.is_dir(): continue
                        seen.add(e.filename); zo.writestr(e, zi.read(e.filename))
    # install as plain jar at the same coordinates (its POM stays as downloaded)
    tgt = M2/g.replace('.','/')/a/v; tgt.mkdir(parents=True, exist_ok=True)
    shutil.copy(outjar, tgt/f'{a}-{v}.jar')
# aggregate pom
ag,aa,av = agg_coords.split(':')
pom = f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>{ag}</groupId><artifactId>{aa}</artifactId><version>{av}</version><packaging>pom</packaging><dependencies>\n'+''.join(dep(g,a,v,'jar') for g,a,v,t in flat)+'</dependencies></project>\n'
(out/'android-deps.pom').write_text(pom)
tgt = M2/ag.replace('.','/')/aa/av; tgt.mkdir(parents=True, exist_ok=True)
(tgt/f'{aa}-{av}.pom').write_text(pom)
print(len(flat),'artifacts;', sum(1 for x in flat if x[3]=='aar'),'AARs installed as jars; aggregate', agg_coords)
