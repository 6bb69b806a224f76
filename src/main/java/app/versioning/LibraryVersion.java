/*
 * Value type pairing a library name with a version string. Both must be non-null. equals and
 * hashCode both use the two fields, so equal instances hash alike in the HashSet kept by
 * LibraryRegistry. VersionInfoComponent reads both fields directly.
 */
package app.versioning;

public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so a null name reports "Null libraryName" even when the
        // version is also null.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final int hashCode() {
        // The name's hash is XORed with 1000003, the result is multiplied by 1000003, and that is
        // XORed with the version's hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        String str2 = this.version;
        // The builder is presized from both string lengths plus 45 for the fixed text. For name
        // "a" and version "1" the result is LibraryVersion{libraryName=a, version=1}.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 45 + String.valueOf(str2).length());
        sb.append("LibraryVersion{libraryName=");
        sb.append(str);
        sb.append(", version=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Library)) {
            return false;
        }
        Library library = (Library) obj;
        // Instances are equal only when both the name and the version match.
        if (!this.libraryName.equals(((LibraryVersion) library).libraryName)) {
            return false;
        }
        if (this.version.equals(((LibraryVersion) library).version)) {
            return true;
        }
        return false;
    }
}
