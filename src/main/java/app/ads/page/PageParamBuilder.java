/*
 * Collects settings through chained setters and turns them into a Page in build. The setter names
 * do not match the fields they write: setPage fills value, which becomes layout; setTag fills
 * extra, which becomes name; setValue fills tag; and setValueType fills page, which becomes
 * valueType and picks how tag is cast and stored.
 */
package app.ads.page;

import app.page.model.Cell;
import app.page.model.IntList;
import app.page.model.Page;
import app.page.model.Span;

public final class PageParamBuilder {
    public int page;
    public boolean cacheFlag;
    public Object tag;
    public String extra;
    /**
     * Layout used when setPage is never called.
     */
    public String value = "page_default";

    public final PageParamBuilder setPage(String value) {
        this.value = value;
        return this;
    }

    public final PageParamBuilder setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
        return this;
    }

    public final PageParamBuilder setValue(Object value) {
        this.tag = value;
        return this;
    }

    public final PageParamBuilder setTag(String tag) {
        this.extra = tag;
        return this;
    }

    public final PageParamBuilder setValueType(int valueType) {
        this.page = valueType;
        return this;
    }

    public final Page build() {
        Page page = new Page();
        page.name = this.extra;
        int valueType = this.page;
        page.valueType = valueType;
        page.enabled = this.cacheFlag;
        page.layout = this.value;
        // The value type decides how the stored value is applied
        switch (valueType) {
            case 11:
                Boolean boolValue = (Boolean) this.tag;
                page.setBool(boolValue.booleanValue());
                return page;
            case 12:
                Integer intValue = (Integer) this.tag;
                page.setInt(intValue.intValue());
                return page;
            case 13:
                Long longValue = (Long) this.tag;
                page.setLong(longValue.longValue());
                return page;
            case 14:
                Double doubleValue = (Double) this.tag;
                page.setDouble(doubleValue.doubleValue());
                return page;
            case 15:
                page.setString((String) this.tag);
                return page;
            case 16:
                page.setBytes((byte[]) this.tag);
                return page;
            case 17:
                Float floatValue = (Float) this.tag;
                page.setFloat(floatValue.floatValue());
                return page;
            default:
                switch (valueType) {
                    case 31:
                        page.setSpan((Span) this.tag);
                        return page;
                    case 32:
                        page.setCell((Cell) this.tag);
                        return page;
                    case 33:
                        page.setIntList((IntList) this.tag);
                        return page;
                    // Any other code returns the page with its name, type, flag and layout set but
                    // no value.
                    default:
                        return page;
                }
        }
    }
}
