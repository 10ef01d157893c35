/*
 * A read-only holder of one card's texts. No constructor or setter assigns the private fields, so
 * each getter returns the stored value, or null when the field was never set.
 */
package card.entity;

import app.events2.Icon;

/**
 * Texts of one primary action card of the home tab, as configured under
 * {@code component.primaryCards} of the home module: title, subtitle, body, the labels (and the
 * first button's icon) of its two buttons and the footer texts without / with a severity
 * placeholder.
 */
public final class PrimaryActionCardEntity {
    private String id;
    private String title;
    private String subtitle;
    private String body;
    private String btnOneTitle;
    /**
     * This is the only non-text field; the second button has a title but no icon.
     */
    private Icon btnOneIcon;
    private String btnTwoTitle;
    /**
     * Holds the two footer variants; choosing between them and filling the placeholder happen
     * outside this class.
     */
    private String withoutSeverityPlaceholderText;
    private String withSeverityPlaceholderText;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public String getBtnOneTitle() {
        return btnOneTitle;
    }

    public Icon getBtnOneIcon() {
        return btnOneIcon;
    }

    public String getBtnTwoTitle() {
        return btnTwoTitle;
    }

    public String getWithoutSeverityPlaceholderText() {
        return withoutSeverityPlaceholderText;
    }

    public String getWithSeverityPlaceholderText() {
        return withSeverityPlaceholderText;
    }
}
