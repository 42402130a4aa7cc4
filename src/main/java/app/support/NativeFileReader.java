package app.support;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File names for downloads and file contents.
 */
public class NativeFileReader {

    private NativeFileReader() {
    }

    /**
     * A file name that stands for the address: its MD5, so the same address finds the same file.
     */
    public static String toFileName(String url) {
        return DeviceIdProvider.hash(url);
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
