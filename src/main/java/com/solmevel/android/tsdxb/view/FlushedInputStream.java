/*
 * Wraps an input stream so that skip keeps going until the requested count has been skipped or the
 * stream ends.
 */
package com.solmevel.android.tsdxb.view;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FlushedInputStream extends FilterInputStream {
	//使用给定的底层输入流来创建一个FilterInputStream对象。
	public FlushedInputStream(InputStream stream) {
		super(stream);
	}
	//底层流跳过0字节时读取一个字节，直到跳过足够字节或到达流末尾。
	@Override
	public final long skip(long l) throws IOException {
	    long realCount = 0;
	    
	    long readCount;
	    for (; realCount < l; realCount += readCount) {
	        readCount = this.in.skip(l - realCount);
	        // When the wrapped stream skips nothing, one byte is read instead. For skip(5) against
	        // a stream that skips 2 and then 0, it reads one byte and then asks for the remaining
	        // 2.
	        if (readCount == 0L) {
	            if (this.read() < 0) {
	                break;
	            }
	            readCount = 1;
	        }
	    }
	    return realCount;
	}
	}
