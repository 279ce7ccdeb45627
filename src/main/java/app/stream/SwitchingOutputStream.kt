/*
 * An OutputStream that forwards writes to a FileOutputStream or a ByteSink, chosen by which
 * constructor built it. kind is set once from that choice, and every method branches on it.
 */
package app.stream

import app.encoding.ByteSink
import java.io.FileOutputStream
import java.io.OutputStream

// kind 0 writes straight to a file and leaves it open on close(); kind 1 hands the bytes to a ByteSink.
class SwitchingOutputStream private constructor(val kind: Int, val out: Any) : OutputStream() {
    constructor(target: FileOutputStream) : this(0, target)

    constructor(channel: ByteSink) : this(1, channel)

    override fun write(byte: Int) {
        if (kind == 0) {
            (out as FileOutputStream).write(byte)
        } else {
            // The single byte goes through the three-argument write, so a ByteSink only ever
            // receives writeBytes. toByte keeps the low 8 bits, so 300 becomes 44.
            write(
                byteArrayOf(
                    byte.toByte()
                ),
                0,
                1
            )
        }
    }

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        if (kind == 0) {
            (out as FileOutputStream).write(bytes, offset, length)
        } else {
            (out as ByteSink).writeBytes(
                offset,
                length,
                bytes
            )
        }
    }

    override fun write(bytes: ByteArray) {
        if (kind == 0) {
            (out as FileOutputStream).write(bytes)
        } else {
            // The base implementation calls write(bytes, 0, bytes.size), which lands in the
            // ByteSink branch above.
            super.write(bytes)
        }
    }

    override fun flush() {
        if (kind == 0) {
            (out as FileOutputStream).flush()
        } else {
            // The base OutputStream flush does nothing, so there is nothing to flush on a ByteSink
            // here.
            super.flush()
        }
    }

    override fun close() {
        // The FileOutputStream stays open so that whoever supplied it can keep writing or close
        // it.
        if (kind == 0) {
            //no-op
        } else {
            super.close()
        }
    }
}
