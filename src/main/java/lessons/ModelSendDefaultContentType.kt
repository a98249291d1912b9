package lessons

import kotlin.jvm.internal.Lambda

object ModelSendDefaultContentType : Lambda(1), Function1<Any?, Nothing?> {

    /**
     * Always null, so every item shares one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
