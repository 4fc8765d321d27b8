/*
 * Wraps an XmlResourceParser with its Resources and AssetManager, offering cursor steps and typed
 * attribute reads. Getters require a start tag; int, string and boolean getters resolve resource
 * references first, then fall back to literal values. close() releases parser and assets.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlAttributeReader implements AutoCloseable {
  private final XmlResourceParser parser;
  private final Resources resources;
  private final AssetManager assets;

  public XmlAttributeReader(XmlResourceParser parser, Resources resources, AssetManager assets) {
    this.parser = parser;
    this.resources = resources;
    this.assets = assets;
  }

  public final int getDepth() {
    return parser.getDepth();
  }

  public final int next() throws IOException, XmlPullParserException {
    return parser.next();
  }

  @Override
  public final void close() {
    parser.close();
    assets.close();
  }

  public final String getName() {
    return parser.getName();
  }

  public final boolean isStartTag() throws XmlPullParserException {
    // 2 is XmlPullParser.START_TAG.
    return parser.getEventType() == 2;
  }

  public final boolean isStartTagNamed(String name) throws XmlPullParserException {
    return isStartTag() && getName().equals(name);
  }

  private final void assertStartTag() {
    try {
      // Parser errors here are rethrown unchecked so the getters need no throws clause.
      Preconditions2.checkState(isStartTag());
    } catch (XmlPullParserException xmlPullParserException) {
      throw new IllegalStateException(xmlPullParserException);
    }
  }

  public final int getIntAttribute(AttributeName attrName, int defaultValue) {
    assertStartTag();
    int resId = getResourceIdAttribute(attrName);
    // A reference such as @integer/x gives a nonzero id and beats any literal; 0 means parse the
    // literal with defaultValue as fallback.
    if (resId != 0) {
      return resources.getInteger(resId);
    }
    return parser.getAttributeIntValue(attrName.namespace, attrName.name, defaultValue);
  }

  public final String getRawAttribute(AttributeName attributeName, String str) {
    assertStartTag();
    // Never resolves references; str is used only when the attribute is absent.
    String value = parser.getAttributeValue(attributeName.namespace, attributeName.name);
    return value != null ? value : str;
  }

  public final String getStringAttribute(AttributeName attrName, String str) {
    assertStartTag();
    int resId = getResourceIdAttribute(attrName);
    if (resId != 0) {
      return resources.getString(resId);
    }
    return getRawAttribute(attrName, str);
  }

  public final boolean getBooleanAttribute(AttributeName attributeName, boolean z) {
    assertStartTag();
    int resId = getResourceIdAttribute(attributeName);
    if (resId != 0) {
      return resources.getBoolean(resId);
    }
    return parser.getAttributeBooleanValue(attributeName.namespace, attributeName.name, z);
  }

  public final int getResourceIdAttribute(AttributeName attributeName) {
    assertStartTag();
    // 0 marks an absent or non-reference attribute.
    return parser.getAttributeResourceValue(attributeName.namespace, attributeName.name, 0);
  }
}
