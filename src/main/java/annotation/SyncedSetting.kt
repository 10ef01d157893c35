package annotation

/**
 * Marks an AppSettings field that is kept in step with the cloud's app settings (sent on update,
 * taken over on sync).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SyncedSetting
