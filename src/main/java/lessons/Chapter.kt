/*
 * Lesson chapters, each with a display title; values holds the constants as a List in declaration
 * order.
 */
package lessons

enum class Chapter(val title: String) {
    Text("Текст и блоки"),
    Control("Элементы управления"),
    Lists("Списки"),
    UI("Пользовательский интерфейс"),
    API("Клиент сетевого сервиса"),
    Ext("Дополнительные задания"),
    ;
    companion object {
        val values = Chapter.values().toList()
    }
}
