/*
 * Size mapping that ignores its input and always yields a zero IntSize.
 */
package lessons

import androidx.compose.ui.unit.IntSize

internal object ModelSendDefaultSize : (IntSize) -> IntSize {
    override fun invoke(size: IntSize) = IntSize.Zero
}
