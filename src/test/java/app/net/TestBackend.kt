package app.net

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLClassLoader
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import javax.tools.ToolProvider

/**
 * The backend stand-in (stubs/server/BackendServer.java), compiled once into target/ and started
 * on a free port of 127.0.0.1.
 */
class TestBackend private constructor(private val server: Any) {
    /**
     * The server class is only known at run time, so its port is read through reflection on each
     * access.
     */
    val url: String get() = "http://127.0.0.1:${server.javaClass.getMethod("port").invoke(server)}/"

    fun stop() {
        server.javaClass.getMethod("stop").invoke(server)
    }

    companion object {
        private val source = File("stubs/server/BackendServer.java")
        private val classes = File("target/backend-server")

        /** Starts the server with the given data (the default data file's when null). */
        fun start(data: String? = null): TestBackend {
            val compiled = File(classes, "BackendServer.class")
            // Recompiles only when the class file is missing or older than the source.
            // getSystemJavaCompiler() is null on a runtime without a compiler, so tests need a
            // JDK.
            if (!compiled.exists() || compiled.lastModified() < source.lastModified()) {
                classes.mkdirs()
                check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.path, source.path) == 0)
            }
            val dataFile: Path = if (data == null) File("stubs/server/backend-data.properties").toPath()
            else Files.createTempFile("backend", ".properties").also { Files.writeString(it, data) }
            val loader = URLClassLoader(arrayOf(classes.toURI().toURL()), ClassLoader.getSystemClassLoader())
            val type = loader.loadClass("BackendServer")
            // Port 0 makes the server take a free port; url reports the port chosen.
            return TestBackend(type.getMethod("start", Int::class.java, Path::class.java).invoke(null, 0, dataFile))
        }

        /** Runs the main looper, its clock keeping pace with real time, until [done] holds. */
        fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                // The condition is checked before each round, so one that already holds returns
                // without idling. The default timeout is 10 s.
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
        }
    }
}
