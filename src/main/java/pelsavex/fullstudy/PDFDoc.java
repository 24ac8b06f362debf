package pelsavex.fullstudy;

/**
 * A downloaded document found in storage: its file name and absolute path.
 */
public class PDFDoc {
    String name, path;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
