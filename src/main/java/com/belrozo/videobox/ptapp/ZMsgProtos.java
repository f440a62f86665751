/*
 * Records of message font styles. A FontStyle wraps a list of items that are read by count and
 * index. Each item holds a type and a start and end position. The outer class only groups them and
 * cannot be instantiated.
 */
package com.belrozo.videobox.ptapp;

import java.util.List;

/** The messaging font-style records: a style is a list of items, each a type flag over an inclusive text range. */
public final class ZMsgProtos {
    private ZMsgProtos() {
    }

    public static final class FontStyle {
        /**
         * The list is stored as given, not copied, so later changes by the caller show through
         * here.
         */
        private final List<FontStyleItem> items;

        public FontStyle(List<FontStyleItem> items) {
            this.items = items;
        }

        public int getItemCount() {
            return items.size();
        }

        /**
         * The index must be from 0 to getItemCount() minus one. Otherwise List.get throws
         * IndexOutOfBoundsException.
         */
        public FontStyleItem getItem(int index) {
            return items.get(index);
        }
    }

    public static final class FontStyleItem {
        private final long type;
        private final int startpos;
        private final int endpos;

        public FontStyleItem(long type, int startpos, int endpos) {
            this.type = type;
            this.startpos = startpos;
            this.endpos = endpos;
        }

        public long getType() {
            return type;
        }

        public int getStartpos() {
            return startpos;
        }

        public int getEndpos() {
            return endpos;
        }
    }
}
