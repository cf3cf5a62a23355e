package se.elnolia.cello.support.thread;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Writes standard gzip, e.g. the compressed ROP files of performance monitoring.
 */
public class CelloGZIPOutputStream extends GZIPOutputStream {

	public CelloGZIPOutputStream(OutputStream out) throws IOException {
		super(out);
	}
}
