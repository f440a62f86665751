package us.zoom.proguard

/** The meeting app's services by their interface, as the host registers them. */
class MeetingServiceProvider private constructor() {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> registerService(type: Class<T>, service: T?) {
        if (service == null) services.remove(type) else services[type] = service
    }

    fun <T : Any> getService(type: Class<T>): T? = type.cast(services[type])

    companion object {
        private val instance = MeetingServiceProvider()

        @JvmStatic
        fun getInstance(): MeetingServiceProvider = instance
    }
}
