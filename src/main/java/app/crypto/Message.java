package app.crypto;

/**
 * A packet's text: its header and its content.
 */
public class Message {
    private final String header;
    private final String content;

    public Message(String header, String content) {
        this.header = header;
        this.content = content;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }
}
