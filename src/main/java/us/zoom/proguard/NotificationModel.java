package us.zoom.proguard;

/** What a push notification shows. */
public final class NotificationModel {
    private NotificationModel() {
    }

    /** A notification's title and text, and the JSON of the message arguments it was made from. */
    public static class Content {
        private CharSequence title;
        private CharSequence content;
        private String argsJson;

        public Content(CharSequence title, CharSequence content) {
            this.title = title;
            this.content = content;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public CharSequence getContent() {
            return content;
        }

        public void setContent(CharSequence content) {
            this.content = content;
        }

        public void setArgsJson(String argsJson) {
            this.argsJson = argsJson;
        }

        /** The whole content as one line (title, text and arguments), for the log. */
        public String getContents() {
            return "title=" + title + ", content=" + content + ", args=" + argsJson;
        }
    }
}
