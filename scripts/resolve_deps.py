#!/usr/bin/env python3
"""Dev-time helper: flatten Android (AAR) dependencies into an explicit Maven list.

Why: plain Maven cannot resolve androidx/material graphs as published:
  * many POMs name AAR-only artifacts without <type>aar</type> -> Maven asks for a .jar that does not exist;
  * androidx POMs use hard ranges like [1.7.8] -> "Could not resolve version conflict" / the registry's
    maven-metadata.xml lists only some versions -> "No versions available ... within specified range";
  * Maven's nearest-wins picks old versions where Gradle (what androidx is tested with) picks the highest.
So this script resolves like Gradle (highest version wins, KMP root modules replaced by their -android/-jvm
variant, type = aar when the POM's packaging is aar) and writes the whole closure into pom.xml between
  <!-- BEGIN generated-deps --> and <!-- END generated-deps -->
each with a wildcard exclusion, so Maven does no transitive resolution of its own for these.

Input: deps.seed next to pom.xml, lines "main|test  group:artifact:version" and "force group:artifact:version"
(force = use exactly this version whatever is requested). Needs `mvn` (downloads missing POMs in batches).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from collections import defaultdict

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def vkey(v):
    out = []
    for part in re.split(r'[.\-]', v):
        if part.isdigit():
            out.append((2, int(part), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', part.lower()), 0)
            n = re.sub(r'\D', '', part)
            out.append((0, q, int(n or 0)))  # qualifiers sort below releases
    out.append((1, 0, ''))
    return out


def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch_poms(gavs):
    gavs = sorted(set(gavs))
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'], capture_output=True, text=True)
    if r.returncode != 0:
        print('warning: some POMs could not be fetched:\n' + r.stdout[-1500:], file=sys.stderr)


_poms = {}


def load(g, a, v):
    """-> dict(packaging, deps=[(g,a,v,type,scope,optional)], mgmt=[(g,a,v)], gradle=bool) or None"""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    text = open(p, encoding='utf-8').read()
    root = ET.fromstring(text.encode())
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    parent = root.find(NS + 'parent')
    pinfo = None
    if parent is not None:
        pg, pa, pv = t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version')
        pinfo = load(pg, pa, pv)
        if pinfo is None:
            _missing.add((pg, pa, pv))
        else:
            props.update(pinfo['props'])
        props['project.parent.version'] = pv
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s
    mgmt = dict(pinfo['mgmtmap']) if pinfo else {}
    dm = root.find(NS + 'dependencyManagement')
    mgmt_list = []
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            dg, da, dv = sub(t(d, 'groupId', '')), sub(t(d, 'artifactId', '')), sub(t(d, 'version', ''))
            if t(d, 'scope') == 'import':
                continue
            mgmt[(dg, da)] = dv
            mgmt_list.append((dg, da, dv))
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            dg, da = sub(t(d, 'groupId', '')), sub(t(d, 'artifactId', ''))
            dv = sub(t(d, 'version', '') or mgmt.get((dg, da), ''))
            deps.append((dg, da, dv, t(d, 'type', 'jar'), t(d, 'scope', 'compile'), t(d, 'optional', 'false') == 'true'))
    info = dict(packaging=t(root, 'packaging', 'jar'), deps=deps, mgmt=mgmt_list, mgmtmap=mgmt, props=props,
                gradle='published-with-gradle-metadata' in text)
    _poms[key] = info
    return info


_missing = set()
_tried = set()


def clean_version(v):
    m = re.fullmatch(r'\[([^,\]]+)(,\s*\1)?\]', v)
    if m:
        return m.group(1)
    if re.search(r'[\[\](),]', v):
        lo = re.split(r'[,\]\)]', v.strip('[('))[0]
        print(f'warning: range {v} -> {lo}', file=sys.stderr)
        return lo
    return v


def is_kmp_root(g, a, info):
    return info['gradle'] and any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, *_ in info['deps'])


def resolve(roots, force):
    """roots: list of (g,a,v,type). Gradle-like: highest requested version wins."""
    selected = {}
    for it in range(40):
        requests = defaultdict(set)
        types = defaultdict(set)
        order = []
        for g, a, v, ty in roots:
            requests[(g, a)].add(v); types[(g, a)].add(ty)
        queue = [(g, a) for g, a, _, _ in roots]
        seen = set()
        constraints = []
        while queue:
            ga = queue.pop(0)
            if ga in seen:
                continue
            seen.add(ga); order.append(ga)
            v = force.get(ga) or selected.get(ga) or max(requests[ga], key=vkey)
            info = load(ga[0], ga[1], v)
            if info is None:
                _missing.add((ga[0], ga[1], v)); continue
            for dg, da, dv, ty, scope, opt in info['deps']:
                if scope not in ('compile', 'runtime') or opt or not dv:
                    continue
                requests[(dg, da)].add(clean_version(dv)); types[(dg, da)].add(ty)
                queue.append((dg, da))
            constraints += [((cg, ca), clean_version(cv)) for cg, ca, cv in info['mgmt'] if info['gradle']]
        for ga, cv in constraints:  # Gradle constraints: only upgrade what is in the graph
            if ga in seen:
                requests[ga].add(cv)
        if _missing:
            if _missing & _tried:
                sys.exit('not served by the registry (pick versions it serves, see maven-metadata-central.xml): '
                         + ' '.join(':'.join(x) for x in sorted(_missing & _tried)))
            fetch_poms(_missing); _tried.update(_missing); _missing.clear(); _poms.clear(); continue
        new = {ga: force.get(ga) or max(requests[ga], key=vkey) for ga in seen}
        if new == selected:
            return [(ga, selected[ga], types[ga]) for ga in order]
        selected = new
    sys.exit('did not converge')


class ForceMap(dict):
    """force g:a:v pins one artifact; force g:*:v pins a whole group (androidx families move together)"""
    def get(self, ga, default=None):
        return super().get(ga) or super().get((ga[0], '*')) or default


def main():
    seed = [l.split() for l in open(os.path.join(BASE, 'deps.seed')) if l.strip() and not l.startswith('#')]
    force = ForceMap({tuple(x[1].split(':')[:2]): x[1].split(':')[2] for x in seed if x[0] == 'force'})
    main_roots = [tuple(x[1].split(':')[:3]) + ('aar',) for x in seed if x[0] == 'main']
    test_roots = [tuple(x[1].split(':')[:3]) + ('aar',) for x in seed if x[0] == 'test']
    main_res = resolve(main_roots, force)
    all_res = resolve(main_roots + test_roots, force)
    main_ga = {ga for ga, _, _ in main_res}
    xml = []
    for ga, v, tys in all_res:
        info = load(ga[0], ga[1], v)
        if is_kmp_root(ga[0], ga[1], info):
            continue  # metadata-only jar; its -android/-jvm variant is in the list
        ty = 'aar' if ('aar' in tys and info['packaging'] not in ('jar', 'bundle')) or info['packaging'] == 'aar' else 'jar'
        if info['packaging'] == 'pom':
            continue
        scope = '' if ga in main_ga else '<scope>test</scope>'
        xml.append(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>'
                   + ('<type>aar</type>' if ty == 'aar' else '') + scope
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = os.path.join(BASE, 'pom.xml')
    text = open(pom).read()
    outside = re.sub(r'<!-- BEGIN generated-deps.*?<!-- END generated-deps -->', '', text, flags=re.S)
    declared = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', outside))
    xml = [x for x in xml if tuple(re.search(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)<', x).groups()) not in declared]
    text = re.sub(r'(<!-- BEGIN generated-deps[^>]*-->\n).*?[ \t]*(<!-- END generated-deps -->)',
                  lambda m: m.group(1) + ''.join(x + '\n' for x in xml) + '    ' + m.group(2), text, flags=re.S)
    open(pom, 'w').write(text)
    print(f'{len(xml)} dependencies written ({sum("<type>aar" in x for x in xml)} aar)')


if __name__ == '__main__':
    main()
