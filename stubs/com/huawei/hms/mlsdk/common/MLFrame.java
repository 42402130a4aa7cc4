/*
 * Pairs a frame's byte buffer with a Property; Creator fills a single Property and create returns
 * that same object every time, so any later setter call also changes Property objects already
 * created.
 */
package com.huawei.hms.mlsdk.common;

import java.nio.ByteBuffer;

/**
 * Stand-in for the HMS ML Kit's frame: image bytes in a given format and size, and the quadrant
 * (0..3, a quarter turn each) by which the picture is turned.
 */
public class MLFrame {
    private final ByteBuffer data;
    private final Property property;

    private MLFrame(ByteBuffer data, Property property) {
        this.data = data;
        this.property = property;
    }

    public static MLFrame fromByteBuffer(ByteBuffer data, Property property) {
        return new MLFrame(data, property);
    }

    public ByteBuffer getByteBuffer() {
        return data;
    }

    public Property acquireProperty() {
        return property;
    }

    public static class Property {
        private int formatType;
        private int width;
        private int height;
        private int quadrant;

        public int getFormatType() {
            return formatType;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getQuadrant() {
            return quadrant;
        }

        public static class Creator {
            private final Property property = new Property();

            public Creator setFormatType(int formatType) {
                property.formatType = formatType;
                return this;
            }

            public Creator setWidth(int width) {
                property.width = width;
                return this;
            }

            public Creator setHeight(int height) {
                property.height = height;
                return this;
            }

            public Creator setQuadrant(int quadrant) {
                property.quadrant = quadrant;
                return this;
            }

            public Property create() {
                return property;
            }
        }
    }
}
