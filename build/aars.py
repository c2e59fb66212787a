"""Build step run by Maven in generate-sources (Maven puts no AAR on a class path).

Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go to
target/classes (test-only AARs to target/test-classes), their res/ to aapt, which writes R for the
app and every library package and the compiled resources that Robolectric loads. It also copies
stubs/host/hosts to target/hosts and makes the certificate of the Bot API stand-in (stubs/host)
and the trust store that tests and runs use.
"""
import os, re, shutil, subprocess, sys, zipfile

framework_res = sys.argv[1]
target = "target"
app_package = "com.valrilix.telegramBotCreator"


def unpack(aar, classes_dir):
    exploded = os.path.join(target, "aar", "exploded", os.path.basename(aar)[:-4])
    if not os.path.isdir(exploded):
        zipfile.ZipFile(aar).extractall(exploded)
    jars = [os.path.join(exploded, "classes.jar")]
    libs = os.path.join(exploded, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if n.endswith(".class")])
    return exploded


main = sorted(os.listdir(os.path.join(target, "aar", "main")))
test = sorted(set(os.listdir(os.path.join(target, "aar", "test"))) - set(main))
exploded = [unpack(os.path.join(target, "aar", "main", a), os.path.join(target, "classes")) for a in main]
exploded += [unpack(os.path.join(target, "aar", "test", a), os.path.join(target, "test-classes")) for a in test]

res_args, packages = [], []
for d in exploded:
    res = os.path.join(d, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_args += ["-S", res]
    manifest = open(os.path.join(d, "AndroidManifest.xml")).read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
resources = os.path.abspath(os.path.join(target, "resources.ap_"))
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", framework_res, "-S", "src/main/res"] + res_args +
               ["-J", r_dir, "--extra-packages", ":".join(sorted(set(packages))), "-F", resources], check=True)

config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % resources)
    f.write("android_custom_package=%s\n" % app_package)

# The hosts file of stubs/host, copied where a test may take this machine offline for a moment.
shutil.copyfile("stubs/host/hosts", os.path.join(target, "hosts"))

botapi = os.path.join(target, "botapi")
if not os.path.isfile(os.path.join(botapi, "trust.p12")):
    shutil.rmtree(botapi, ignore_errors=True)
    os.makedirs(botapi)
    store = ["-storetype", "PKCS12", "-storepass", "changeit"]
    server, cert = os.path.join(botapi, "server.p12"), os.path.join(botapi, "server.cer")
    subprocess.run(["keytool", "-genkeypair", "-alias", "botapi", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650",
                    "-keystore", server] + store, check=True)
    subprocess.run(["keytool", "-exportcert", "-alias", "botapi", "-keystore", server, "-file", cert] + store,
                   check=True)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "botapi", "-file", cert,
                    "-keystore", os.path.join(botapi, "trust.p12")] + store, check=True)
