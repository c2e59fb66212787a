package version;

public final class LibraryVersion {

  public static String getVersion() {
    // Returns null instead of failing when the referenced class is absent at runtime.
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
