/*
 * Parcelable identity of a package: version code, name, version name, optional tag, argument list
 * and optional parent. Missing tag and arguments are inherited from the parent, and nesting is at
 * most one level deep.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PackageIdentity extends ParcelableBase {
  public static final Parcelable.Creator<PackageIdentity> CREATOR = new ParcelCreatorFactory((byte) 15);

  public final int versionCode;
  public final String packageName;
  public final String versionName;
  public final String tag;
  public final FixedList arguments;
  public final PackageIdentity parent;

  static {
    android.os.Process.myUid();
    android.os.Process.myPid();
  }

  public PackageIdentity(int versionCode, String packageName, String versionName, String tag, ArrayList arguments, PackageIdentity parent) {
    List tmpArguments;
    // Throws NullPointerException for a null package name.
    packageName.getClass();
    // a parent may not itself have a parent
    if (parent != null && parent.parent != null) {
      ErrorReporter.fail("Failed requirement.");
      throw null;
    }
    this.versionCode = versionCode;
    this.packageName = packageName;
    this.versionName = versionName;
    // A null tag falls back to the parent's tag, or stays null when there is no parent.
    if (tag == null) {
      tag = parent != null ? parent.tag : null;
    }
    this.tag = tag;

    // Arguments come from the caller, then from the parent, and otherwise are the empty list. The
    // chosen list is then copied into a FixedList.
    if (arguments == null) {
      tmpArguments = parent != null ? parent.arguments : null;
      if (tmpArguments == null) {
        tmpArguments = RegularFixedList.EMPTY;
      }
    } else {
      tmpArguments = arguments;
    }
    this.arguments = FixedList.copyOf(tmpArguments);
    this.parent = parent;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof PackageIdentity)) {
      return false;
    } else {
      PackageIdentity instance = (PackageIdentity) other;
      int otherVersionCode = instance.versionCode;
      // Compares every field, and the parent is compared recursively.
      return this.versionCode == otherVersionCode &&
          Checks2.areEqual(this.packageName, instance.packageName) &&
          Checks2.areEqual(this.versionName, instance.versionName) &&
          Checks2.areEqual(this.tag, instance.tag) &&
          Checks2.areEqual(this.parent, instance.parent) &&
          this.arguments.equals(instance.arguments);
    }
  }

  @Override
  public final int hashCode() {
    // Leaves out arguments, which keeps equal objects hashing equally while doing less work.
    return Objects.hash(this.versionCode,
        this.packageName, this.versionName, this.tag,
        this.parent);
  }

  @Override
  public final String toString() {
    String packageName = this.packageName;
    String versionName = this.versionName;
    // The capacity estimate reserves 18 extra characters for the number and separators.
    StringBuilder sb = new StringBuilder(packageName.length() + 18 + (versionName != null ? versionName.length() : 0));
    sb.append(this.versionCode);
    sb.append("/").append(packageName);
    String str2 = "]";
    if (versionName != null) {
      sb.append("[");
      // Strips a repeated package prefix. Code 7, package app.x and version app.x:svc give
      // 7/app.x[:svc].
      if (StringChecks.startsWith(versionName, packageName, false)) {
        sb.append((CharSequence)versionName, packageName.length(), versionName.length());
      } else {
        sb.append(versionName);
      }
      sb.append(str2);
    }

    String tagValue = this.tag;
    if (tagValue != null) {
      sb.append("/");
      // The tag is printed only as the hex of its hashCode.
      sb.append(Integer.toHexString(tagValue.hashCode()));
    }

    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.getClass();
    // Fields are written with numbered ids between beginHeader and finishHeader, and finishHeader
    // back-fills the total length.
    int headerStart = ParcelWriter.beginHeader(20293, dest);
    ParcelWriter.writeHeader(dest, 1, 4);
    dest.writeInt(this.versionCode);
    ParcelWriter.writeString(dest, 3, this.packageName);
    ParcelWriter.writeString(dest, 4, this.versionName);
    ParcelWriter.writeString(dest, 6, this.tag);
    ParcelWriter.writeParcelable(dest, 7, this.parent, flags);
    ParcelWriter.writeList(dest, 8, this.arguments);
    ParcelWriter.finishHeader(headerStart, dest);
  }
}
