/*
 * Moves files with a java.io.File rename and turns a failed rename into an IOException that is
 * thrown unchecked.
 */
package unnamed;

import java.io.IOException;

public class JvmFileSystem extends FileSystemBase {
	public void move(final FilePath source, final FilePath target) {
		try {
			// Throws NullPointerException for a null target before any rename is tried.
			target.getClass();
			if (source.toFile().renameTo(target.toFile())) {
				return;
			}
			throw new IOException("failed to move " + source + " to " + target);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public String toString() {
		return "JvmSystemFileSystem";
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
