package us.zoom.proguard

/** The share sink's use case over the share-source repository that the share-source use case shares. */
class ShareSinkUseCase(private val shareSourceRepository: ShareSourceRepository)

/** The sound of the normal share, handed to the share-source repository beside the share sources. */
class NormalShareSoundDataSource
