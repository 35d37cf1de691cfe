/*
 * Static file-system helpers: a write replaces a file's text after making any missing parent
 * folders, and deletion recurses through a folder's children. I/O failures are printed or ignored
 * instead of thrown.
 */
package com.dorlara.shadow6;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {
	
	public static void writeFile(String path, String str) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try (FileWriter writer = new FileWriter(file, false)) {
			writer.write(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteFile(String path) {
		File file = new File(path);
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child.getAbsolutePath());
			}
		}
		// This runs after the children are deleted, so a folder is empty by then; the returned
		// flag is ignored.
		file.delete();
	}
	
	public static boolean isExistFile(String path) {
		return new File(path).exists();
	}
	
	public static void makeDir(String path) {
		new File(path).mkdirs();
	}
}
