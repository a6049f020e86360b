package kit;

import java.io.File;

/**
 * Clears what a test run wrote
 *
 */
public class TestFiles{

	public static void delete(File f){
		// listFiles gives null for a missing file or a plain file; children go first, since a
		// folder must be empty to delete.
		File[] inside = f.listFiles();
		if(inside != null)
			for(File g : inside) delete(g);
		f.delete();
	}
}
