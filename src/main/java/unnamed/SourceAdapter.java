/*
 * Byte source with two modes chosen by the constructor. The InputStream mode checks its timeout
 * policy, then copies at most one segment's free space per read into a SegmentedBuffer. The
 * watchdog mode wraps another SourceAdapter and brackets each read and close with the watchdog's
 * enter and exit, turning an expired watchdog into a timeout exception. Checked exceptions leave
 * read and close through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceAdapter implements ByteSource {
	// 0: wraps another adapter under a watchdog timeout, 1: reads from an InputStream
	public final byte kind;
    public final Object delegate;
    public final Object secondary;

    @Override
    public final TimeoutPolicy getTimeout() {
    	byte kind = this.kind;
    	
		switch (kind) {
			case 0:
				// In watchdog mode the watchdog itself serves as the timeout.
				return ((WatchdogTimeout) this.delegate);
	
			default:
				return (TimeoutPolicy) this.secondary;
		}
    }

    @Override
    public final long read(long byteCount, SegmentedBuffer sink) {
    	try {
	    	byte kind = this.kind;
	    	Object delegate = this.delegate;
	    	Object secondary = this.secondary;

			switch (kind) {
				case 0: {
					WatchdogTimeout timeout = (WatchdogTimeout) delegate;
					SourceAdapter source = (SourceAdapter) secondary;
					// enter() must precede the wrapped read, and exit() must follow it on every
					// path; the nested catches and the check below ensure that.
					timeout.enter();

					long result;
					try {
						try {
							// Lets the IOException handler compile; the wrapped read throws it unchecked.
							if (false) {
								throw (IOException) null;
							}
							result = source.read(byteCount, sink);
						} catch (IOException e) {
							// If the watchdog reports expiry, the IOException becomes the cause of
							// a timeout exception; otherwise it is rethrown unchanged.
							throw timeout.exit() ? timeout.newTimeoutException(e) : e;
						}
					} catch (Throwable e) {
						// Every throwable from the inner block, including the one just rethrown,
						// passes through here, so exit() runs before it propagates.
						timeout.exit();
						throw e;
					}
					// Even a successful read is discarded when the watchdog has expired, and a
					// timeout exception with no cause is thrown instead.
					if (timeout.exit()) {
						throw timeout.newTimeoutException(null);
					}

					return result;
				}

				default: {
					// A zero request returns 0 without touching the stream or the timeout.
					if (byteCount == 0L){ return 0;}
					
					if (byteCount < 0L) {
						// A negative count goes to ErrorReporter; if that call returns, nothing is
						// read and 0 is returned.
						ErrorReporter.reportIllegalArgument(SizeUtil.concat(byteCount, "byteCount < 0: "));
						return 0;
					}
					
					try {
						TimeoutPolicy timeout = (TimeoutPolicy) secondary;
						timeout.throwIfReached();

						BufferSegment tail = sink.writableSegment(1);
						// Reads are capped at the tail segment's free space out of 8192 bytes; for
						// example, limit 8000 and byteCount 1000 give 192.
						int maxToCopy = (int) Math.min(byteCount, (long) (8192 - tail.limit));
						long bytesRead = (long) ((InputStream) delegate).read(tail.data, tail.limit, maxToCopy);
						if (bytesRead == -1L) {
		               // At end of stream, a tail segment with no unread bytes is unlinked from
		               // the sink and recycled, so no empty segment is left behind.
		               if (tail.pos == tail.limit) {
		                  sink.head = tail.pop();
		                  SegmentRecycler.recycle(tail);
		               }

		               return -1L;
						}

						// The segment limit and the sink size both grow by the bytes actually
						// read, which keeps them in step.
						tail.limit += (int) bytesRead;
						sink.size += bytesRead;
						return bytesRead;
					} catch (AssertionError e) {
						if (e.getCause() != null) {
			               String message = e.getMessage();
			               // Only an AssertionError that has a cause and whose message contains
			               // "getsockname failed" is turned into an IOException; any other is
			               // rethrown.
			               if (message != null && StringUtils.contains(message, "getsockname failed", false)) {
			                  throw new IOException((Throwable) e);
			               }
						}

						throw e;
					}
				}
	    	}
    	} catch (Throwable thrown) {
    		// Lets checked exceptions such as IOException leave a method that declares none.
    		throw sneakyThrow(thrown);
    	}
    }

    @Override
    public final void close() {
    	try {
	    	byte kind = this.kind;
			Object delegate = this.delegate;

	      switch (kind) {
	         case 0: {
	             WatchdogTimeout timeout = (WatchdogTimeout) delegate;
	             SourceAdapter source = (SourceAdapter) this.secondary;
	             timeout.enter();

	             try {
	                 try {
	                     // Lets the IOException handler compile; the wrapped close throws it unchecked.
	                     if (false) {
	                         throw (IOException) null;
	                     }
	                     source.close();
	                 } catch (IOException e) {
	                     throw timeout.exit() ? timeout.newTimeoutException(e) : e;
	                 }
	             } catch (Throwable e) {
	                 timeout.exit();
	                 throw e;
	             }
	             if (timeout.exit()) {
	                 throw timeout.newTimeoutException(null);
	             }

	             return;
	         }
	            
	         // Stream mode closes the InputStream directly, with no timeout check.
	         default:
	        	 ((InputStream) delegate).close();
	        	 return;
	      }
    	} catch (Throwable thrown) {
    		throw sneakyThrow(thrown);
    	}
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        Object delegate = this.delegate;

        	switch(kind) {
        		case 0:
        			SourceAdapter source = (SourceAdapter) this.secondary;
        			return  "AsyncTimeout.source(" + source + ")";
        			
        		default:
        			InputStream input = (InputStream) delegate;
            		return "source(" + input + ")";
        	}
    }
    
	public SourceAdapter(InputStream input, TimeoutPolicy timeout) {
	   this.kind = 1;
	   this.delegate = input;
	   this.secondary = timeout;
	}

	public SourceAdapter(WatchdogTimeout delegate, SourceAdapter secondary) {
		kind = 0;
		this.delegate = delegate;
		this.secondary = secondary;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
