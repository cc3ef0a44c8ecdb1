/*
 * Holds the segment names from evaluation and returns that same list reference from getNames,
 * without copying it.
 */
package com.dradario.custompromos.segments;

import com.dradario.custompromos.core.sources.StringListSource;

import java.util.List;

public class SegmentsResult implements StringListSource {

    List<String> segments;

    public SegmentsResult(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public List<String> getNames() {
        return segments;
    }

}
