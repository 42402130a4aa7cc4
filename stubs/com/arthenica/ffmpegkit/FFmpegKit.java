package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for FFmpegKit (not served on Maven Central): the command is handed on to the machine's
 * {@code ffmpeg} when one is on PATH; without one the session fails, as FFmpegKit reports a failure, with
 * return code 1 and a log that says why. The callback runs on the session's own thread. The stand-in stands
 * for the phone: the phone's MediaCodec H.264 encoder {@code h264_mediacodec}, which only FFmpeg builds for
 * Android hold, is handed on as the machine's H.264 encoder {@code libx264}; every other argument passes as it is.
 */
public class FFmpegKit {
    private static final Set<Process> RUNNING = ConcurrentHashMap.newKeySet();

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession();
        Thread thread = new Thread(() -> {
            run(session, arguments);
            if (callback != null) {
                callback.apply(session);
            }
        }, "ffmpeg");
        thread.start();
        return session;
    }

    /** Ends every running session. */
    public static void cancel() {
        for (Process process : RUNNING) {
            process.destroy();
        }
    }

    private static void run(FFmpegSession session, String[] arguments) {
        File ffmpeg = findOnPath("ffmpeg");
        if (ffmpeg == null) {
            session.finish(1, "ffmpeg not found on PATH");
            return;
        }
        List<String> command = new ArrayList<>();
        command.add(ffmpeg.getPath());
        command.add("-nostdin");
        for (String argument : arguments) {
            command.add("h264_mediacodec".equals(argument) ? "libx264" : argument);
        }
        Process process = null;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            RUNNING.add(process);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
            session.finish(process.waitFor(), output.toString());
        } catch (Exception e) {
            session.finish(1, String.valueOf(e));
        } finally {
            if (process != null) {
                RUNNING.remove(process);
            }
        }
    }

    private static File findOnPath(String name) {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File file = new File(dir, name);
            if (file.isFile() && file.canExecute()) {
                return file;
            }
        }
        return null;
    }
}
