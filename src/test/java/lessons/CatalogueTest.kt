/*
 * Checks the lesson catalogue's lookup and order, the back-handler stack, and the rounding of
 * snapToCell.
 */
package lessons

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import ui.popBackHandler
import ui.pushBackHandler

class CatalogueTest {
    @Test
    fun lessonsAreFoundByOrdinalAndGroupedByChapter() {
        assertEquals(Lessons.TextColumn, Lessons.of(0))
        assertEquals(Lessons.ExtFriends, Lessons.of(Lessons.values.lastIndex))
        // Only ordinals from 0 to lastIndex are valid; one past the end throws.
        assertFailsWith<IndexOutOfBoundsException> { Lessons.of(Lessons.values.size) }
        // Lessons must already be grouped by chapter order, since App filters them without
        // sorting.
        assertEquals(Lessons.values.sortedBy { it.chapter.ordinal }, Lessons.values)
    }

    @Test
    fun popBackHandlerRunsAndClearsTheHandlers() {
        // Clears any handler left by another test.
        popBackHandler()
        assertFalse(popBackHandler(true))
        var calls = 0
        pushBackHandler(true) { calls++ }
        // popBackHandler(false) reports an enabled handler and clears it without running it.
        assertTrue(popBackHandler(false))
        assertEquals(0, calls)
        pushBackHandler(true) { calls++ }
        assertTrue(popBackHandler(true))
        assertEquals(1, calls)
        assertFalse(popBackHandler(true))
        // A disabled handler is not reported or run, but it is still cleared.
        pushBackHandler(false) { calls++ }
        assertFalse(popBackHandler(true))
        assertEquals(1, calls)
    }

    @Test
    fun snapToCellRoundsToTheNearestShiftedCell() {
        // Rounds to the nearest multiple of the cell: 300/270 rounds to 1, giving 270, while 134
        // is below half of 270, giving 0; -200 gives -270.
        assertEquals(270, 300.snapToCell(270))
        assertEquals(0, 134.snapToCell(270))
        assertEquals(-270, (-200).snapToCell(270))
        // With a shift of 54, 100 - 54 = 46 rounds to 0, giving 54, and 400 - 54 = 346 rounds to
        // 594, giving 648.
        assertEquals(54, 100.snapToCell(594, 54))
        assertEquals(648, 400.snapToCell(594, 54))
    }
}
