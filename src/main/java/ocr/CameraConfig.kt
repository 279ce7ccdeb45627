package ocr

/** How the SKU scan's camera is set up: the front or (by default) the back camera. */
data class CameraConfig(
    val useFrontCamera: Boolean = false
)
