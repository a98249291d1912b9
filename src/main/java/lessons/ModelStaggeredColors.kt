/*
 * Builds one light color per rave entry as a snapshot-state list, so Compose readers recompose
 * when an entry is replaced.
 */
package lessons

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import kotlin.random.Random

object ModelStaggeredColors : () -> SnapshotStateList<Color> {

    /**
     * The upper bound is exclusive, so each channel falls in 192..254.
     */
    private fun randomRGB(random: Random) = random.nextInt(192, 255)

    override fun invoke(): SnapshotStateList<Color> {
        val random = Random(0)
        return rave.map {
            Color(
                randomRGB(random),
                randomRGB(random),
                randomRGB(random)
            )
        }.toMutableStateList()
    }
}
