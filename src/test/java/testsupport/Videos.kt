package testsupport

import java.io.File

/**
 * A 4 s H.264 video made by Debian's ffmpeg. The noise keeps it near the asked 2000 kbps (a
 * plain test pattern stays far below any bitrate).
 */
fun makeVideo(dir: File, name: String = "source.mp4"): File {
    val out = File(dir, name)
    ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25,noise=alls=30:allf=t", "-t", "4",
        "-c:v", "libx264", "-b:v", "2000k", "-y", out.path)
    return out
}

/** Runs Debian's ffmpeg (or ffprobe) and gives its standard output; fails on a non-zero exit. */
fun ffmpeg(vararg args: String, tool: String = "ffmpeg"): String {
    val p = ProcessBuilder(listOf(tool, "-v", "error") + args).redirectErrorStream(true).start()
    val text = p.inputStream.bufferedReader().readText()
    check(p.waitFor() == 0) { "$tool ${args.toList()}: $text" }
    return text.trim()
}
