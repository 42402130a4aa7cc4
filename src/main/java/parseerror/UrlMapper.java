package parseerror;

/** Turns the video address found in a page into the one to fetch. */
public interface UrlMapper {
    String map(String videoUrl);
}
