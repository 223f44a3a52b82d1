/*
 * Holds one static set of decoded strings, filled once when the interface is first initialized.
 */
package com.xm.ark.adcore.global;

import com.calvevan.app.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {
    Set<String> lookupStrings = new HashSet<String>() {{
        add(StringDecoder.decode(""));
        add(StringDecoder.decode(""));
        add(StringDecoder.decode(""));
    }};
}
