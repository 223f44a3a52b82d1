package com.xm.ark.base.common;

import java.io.File;

/**
 * Constants shared by the SDK's modules.
 */
public interface IConstants {

    /** Separator of the parts of a file path. */
    String SEPARATOR = File.separator;
}
