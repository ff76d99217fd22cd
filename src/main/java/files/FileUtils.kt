/*
 * Checks whether a file or directory exists at a path.
 */
package files

import java.io.File

object FileUtils {
    fun exists(path: String): Boolean = File(path).exists()
}
