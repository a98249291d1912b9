/*
 * Catalogue of lessons, each tied to a Chapter and a display title. Entries are declared grouped
 * by chapter in the same order as Chapter, so iterating values yields lessons chapter by chapter.
 * The companion offers the entries as a List and maps a stored ordinal back to its entry, which
 * makes declaration order part of any saved or passed lesson id.
 */
package lessons

/**
 * Titles are not unique: ListSimple and ApiCities both use the same one, so identify lessons by
 * name or ordinal, not by title.
 */
enum class Lessons(
    val chapter: Chapter,
    val title: String
) {
    /**
     * First entry, ordinal 0; the Text group spans ordinals 0 to 3.
     */
    TextColumn(
        chapter = Chapter.Text,
        title = "Столбец и цвета"
    ),
    TextRow(
        chapter = Chapter.Text,
        title = "Горизонтальный ряд"
    ),
    TextBox(
        chapter = Chapter.Text,
        title = "Выравнивание в «коробке»"
    ),
    TextDossier(
        chapter = Chapter.Text,
        title = "Секретное досье"
    ),

    /**
     * Control group: twelve entries, ordinals 4 to 15. Inserting an entry anywhere shifts the
     * ordinal of every later one, so a previously stored ordinal would resolve to a different
     * lesson.
     */
    ControlButton(
        chapter = Chapter.Control,
        title = "Кнопки"
    ),
    ControlImage(
        chapter = Chapter.Control,
        title = "Картинки и кнопки-картинки"
    ),
    ControlSwitch(
        chapter = Chapter.Control,
        title = "Переключатели"
    ),
    ControlRadio(
        chapter = Chapter.Control,
        title = "Одиночный выбор"
    ),
    ControlCheck(
        chapter = Chapter.Control,
        title = "Множественный выбор"
    ),
    ControlFields(
        chapter = Chapter.Control,
        title = "Ввод текста"
    ),
    ControlFieldTypes(
        chapter = Chapter.Control,
        title = "Возможности ввода текста"
    ),
    ControlRegForm(
        chapter = Chapter.Control,
        title = "Форма регистрации"
    ),
    ControlSliders(
        chapter = Chapter.Control,
        title = "Слайдеры"
    ),
    ControlProgress(
        chapter = Chapter.Control,
        title = "Индикаторы прогресса"
    ),
    ControlMenu(
        chapter = Chapter.Control,
        title = "Выпадающее меню"
    ),
    ControlBack(
        chapter = Chapter.Control,
        title = "Кнопка возврата на телефоне"
    ),

    /**
     * Lists group: fourteen entries, ordinals 16 to 29.
     */
    ListSimple(
        chapter = Chapter.Lists,
        title = "Простой список"
    ),
    ListPadding(
        chapter = Chapter.Lists,
        title = "Отступы и разделители"
    ),
    ListRows(
        chapter = Chapter.Lists,
        title = "Составные элементы: значки"
    ),
    ListColumns(
        chapter = Chapter.Lists,
        title = "Составные элементы: изображения"
    ),
    ListCards(
        chapter = Chapter.Lists,
        title = "Составные элементы: карточки"
    ),
    ListUsers(
        chapter = Chapter.Lists,
        title = "Карточки пользователей"
    ),
    ListLongList(
        chapter = Chapter.Lists,
        title = "Длинный список"
    ),
    ListLongRow(
        chapter = Chapter.Lists,
        title = "Список по горизонтали"
    ),
    ListPager(
        chapter = Chapter.Lists,
        title = "Горизонтальный пейджер"
    ),
    ListVGrid(
        chapter = Chapter.Lists,
        title = "Вертикальная сетка"
    ),
    ListHGrid(
        chapter = Chapter.Lists,
        title = "Горизонтальная сетка"
    ),
    ListChat(
        chapter = Chapter.Lists,
        title = "Пример: оформление чата"
    ),
    ListRave(
        chapter = Chapter.Lists,
        title = "Пример: оформление книги отзывов"
    ),
    ListUserList(
        chapter = Chapter.Lists,
        title = "Пример: редактор пользователей"
    ),

    /**
     * UI group: eight entries, ordinals 30 to 37.
     */
    UiAction(
        chapter = Chapter.UI,
        title = "Кнопка действия"
    ),
    UiExtAction(
        chapter = Chapter.UI,
        title = "Другая кнопка действия"
    ),
    UiTopBar(
        chapter = Chapter.UI,
        title = "Верхняя панель инструментов"
    ),
    UiBottomBar(
        chapter = Chapter.UI,
        title = "Нижняя панель задач"
    ),
    UiScaffold(
        chapter = Chapter.UI,
        title = "Общая структура окна приложения"
    ),
    UiSnackbar(
        chapter = Chapter.UI,
        title = "Всплывающие сообщения"
    ),
    UiDrawer(
        chapter = Chapter.UI,
        title = "Боковое меню"
    ),
    UiTest(
        chapter = Chapter.UI,
        title = "Проверьте свои умения"
    ),

    /**
     * API group: seventeen entries, ordinals 38 to 54, the largest group.
     */
    ApiCities(
        chapter = Chapter.API,
        title = "Простой список"
    ),
    ApiRegions(
        chapter = Chapter.API,
        title = "Редактируемый список"
    ),
    ApiRegionCities(
        chapter = Chapter.API,
        title = "Переходы по спискам"
    ),
    ApiWeatherCities(
        chapter = Chapter.API,
        title = "Сложные списки"
    ),
    ApiSearchPrice(
        chapter = Chapter.API,
        title = "Поиск в списке"
    ),
    ApiAlphaPages(
        chapter = Chapter.API,
        title = "Список с группировкой"
    ),
    ApiNumberPages(
        chapter = Chapter.API,
        title = "Список со страницами"
    ),
    ApiInfinity(
        chapter = Chapter.API,
        title = "Бесконечный список"
    ),

    ApiGenres(
        chapter = Chapter.API,
        title = "Навигация по сервису"
    ),
    ApiSearch(
        chapter = Chapter.API,
        title = "Поиск по сервису"
    ),
    ApiLikes(
        chapter = Chapter.API,
        title = "Пометки «нравится»"
    ),
    ApiRegister(
        chapter = Chapter.API,
        title = "Регистрация на сервисе"
    ),
    /**
     * Declared before ApiInbox and ApiSend, whose titles ask the user to log in first; ApiSent
     * likewise comes after ApiSend, which its title says must be used first.
     */
    ApiLogin(
        chapter = Chapter.API,
        title = "Авторизация на сервисе"
    ),
    ApiInbox(
        chapter = Chapter.API,
        title = "Входящие (сначала авторизуйтесь)"
    ),
    ApiDelete(
        chapter = Chapter.API,
        title = "Удаление сообщений"
    ),
    ApiSend(
        chapter = Chapter.API,
        title = "Отправка письма (авторизуйтесь)"
    ),
    ApiSent(
        chapter = Chapter.API,
        title = "Отправленные (сначала отправьте)"
    ),

    /**
     * Last entry, ordinal 55, so Lessons.of accepts 0 through 55.
     */
    ExtFriends(
        chapter = Chapter.Ext,
        title = "Добавление в друзья"
    ),
    /**
     * The semicolon ends the entry list; Kotlin requires it because the enum body declares a
     * companion object after the entries.
     */
    ;
    companion object {
        /**
         * Built once from values() in declaration order and shared, unlike values(), which returns
         * a new array on each call.
         */
        val values = Lessons.values().toList()
        /**
         * Indexes the array from values(), a fresh copy per call; for example of(4) gives
         * ControlButton, and an ordinal outside 0 to 55 throws ArrayIndexOutOfBoundsException
         * rather than returning null.
         */
        fun of(ordinal: Int) = values()[ordinal]
    }
}
