package lessons

// Default content type: no item has one.
internal val ModelSwipeNoContentType: (Any?) -> Nothing? = { null }
