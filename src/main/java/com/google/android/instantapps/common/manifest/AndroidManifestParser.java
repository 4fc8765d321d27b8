/*
 * Reads parts of AndroidManifest.xml from an XmlAttributeReader into protobuf messages:
 * activities, activity aliases, intent filters with their data entries, and meta-data. It also
 * reads attributes as strings, ints, SDK levels or "@hex" resource references. Each parse method
 * requires the reader to be on the matching start tag and consumes that element's children until
 * XmlParserUtils.shouldContinueParsing reports that the element at the starting depth has ended.
 * Each field write on a message builder is preceded by the same guard, which calls n() when
 * builder.b is set and then clears the flag before builder.a is touched. Repeated fields are
 * replaced through GeneratedMessageHelpers.t when c() is false, before anything is added.
 */
package com.google.android.instantapps.common.manifest;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.IntentFilter;
import com.google.wireless.android.wh.common.IntentFilterData;
import com.google.wireless.android.wh.common.Metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AttributeName;
import unnamed.ManifestListener;
import unnamed.PersonalLoggingException;
import unnamed.XmlAttributeReader;
import unnamed.XmlParserUtils;
import unnamed.RepeatedFieldAppender;
import unnamed.GeneratedMessageBuilderBase;
import unnamed.GeneratedMessageHelpers;
import unnamed.ProtobufListBase;

public class AndroidManifestParser {
   /**
    * Attributes in the Android namespace. PACKAGE and SPLIT below have a null namespace, so they
    * match only unprefixed attributes.
    */
   private static final AttributeName ORDER = new AttributeName("http://schemas.android.com/apk/res/android", "order");
   private static final AttributeName SPLIT_NAME = new AttributeName("http://schemas.android.com/apk/res/android", "splitName");
   private static final AttributeName SCHEME = new AttributeName("http://schemas.android.com/apk/res/android", "scheme");
   private static final AttributeName HOST = new AttributeName("http://schemas.android.com/apk/res/android", "host");
   private static final AttributeName PORT = new AttributeName("http://schemas.android.com/apk/res/android", "port");
   private static final AttributeName PATH = new AttributeName("http://schemas.android.com/apk/res/android", "path");
   private static final AttributeName PATH_PREFIX = new AttributeName("http://schemas.android.com/apk/res/android", "pathPrefix");
   private static final AttributeName PATH_PATTERN = new AttributeName("http://schemas.android.com/apk/res/android", "pathPattern");
   private static final AttributeName MIME_TYPE = new AttributeName("http://schemas.android.com/apk/res/android", "mimeType");
   private static final AttributeName VALUE = new AttributeName("http://schemas.android.com/apk/res/android", "value");
   private static final AttributeName RESOURCE = new AttributeName("http://schemas.android.com/apk/res/android", "resource");
   private static final AttributeName TARGET_ACTIVITY = new AttributeName("http://schemas.android.com/apk/res/android", "targetActivity");
   public static final AttributeName ICON = new AttributeName("http://schemas.android.com/apk/res/android", "icon");
   public static final AttributeName PACKAGE = new AttributeName(null, "package");
   public static final AttributeName NAME = new AttributeName("http://schemas.android.com/apk/res/android", "name");
   public static final AttributeName LABEL = new AttributeName("http://schemas.android.com/apk/res/android", "label");
   public static final AttributeName THEME = new AttributeName("http://schemas.android.com/apk/res/android", "theme");
   public static final AttributeName SCREEN_ORIENTATION = new AttributeName("http://schemas.android.com/apk/res/android", "screenOrientation");
   public static final AttributeName SPLIT = new AttributeName(null, "split");
   public static final AttributeName SUPPORTS_RTL = new AttributeName("http://schemas.android.com/apk/res/android", "supportsRtl");
   public static final AttributeName VERSION_CODE = new AttributeName("http://schemas.android.com/apk/res/android", "versionCode");
   public static final AttributeName VERSION_NAME = new AttributeName("http://schemas.android.com/apk/res/android", "versionName");
   public static final AttributeName VERSION = new AttributeName("http://schemas.android.com/apk/res/android", "version");
   public static final AttributeName CERT_DIGEST = new AttributeName("http://schemas.android.com/apk/res/android", "certDigest");
   public static final AttributeName MAX_SDK_VERSION = new AttributeName("http://schemas.android.com/apk/res/android", "maxSdkVersion");
   public static final AttributeName MIN_SDK_VERSION = new AttributeName("http://schemas.android.com/apk/res/android", "minSdkVersion");
   public static final AttributeName TARGET_SDK_VERSION = new AttributeName("http://schemas.android.com/apk/res/android", "targetSdkVersion");
   public static final AttributeName REQUIRED = new AttributeName("http://schemas.android.com/apk/res/android", "required");
   public static final AttributeName GL_ES_VERSION = new AttributeName("http://schemas.android.com/apk/res/android", "glEsVersion");
   public static final AttributeName CONFIG_CHANGES = new AttributeName("http://schemas.android.com/apk/res/android", "configChanges");
   public static final AttributeName PARENT_ACTIVITY_NAME = new AttributeName("http://schemas.android.com/apk/res/android", "parentActivityName");
   public static final AttributeName AUTHORITIES = new AttributeName("http://schemas.android.com/apk/res/android", "authorities");
   public static final AttributeName INIT_ORDER = new AttributeName("http://schemas.android.com/apk/res/android", "initOrder");
   // The attributes and readers under the names AppCode's manifest parser uses.
   public static final AttributeName ATTR_PACKAGE = PACKAGE;
   public static final AttributeName ATTR_VERSION_NAME = VERSION_NAME;
   public static final AttributeName ATTR_VERSION_CODE = VERSION_CODE;
   public static final AttributeName ATTR_SPLIT = SPLIT;
   public static final AttributeName ATTR_NAME = NAME;
   public static final AttributeName ATTR_MAX_SDK_VERSION = MAX_SDK_VERSION;
   public static final AttributeName ATTR_MIN_SDK_VERSION = MIN_SDK_VERSION;
   public static final AttributeName ATTR_TARGET_SDK_VERSION = TARGET_SDK_VERSION;
   public static final AttributeName ATTR_REQUIRED = REQUIRED;
   public static final AttributeName ATTR_GL_ES_VERSION = GL_ES_VERSION;
   public static final AttributeName ATTR_THEME = THEME;
   public static final AttributeName ATTR_LABEL = LABEL;
   public static final AttributeName ATTR_ICON = ICON;
   public static final AttributeName ATTR_SUPPORTS_RTL = SUPPORTS_RTL;
   public static final AttributeName ATTR_SCREEN_ORIENTATION = SCREEN_ORIENTATION;
   public static final AttributeName ATTR_CONFIG_CHANGES = CONFIG_CHANGES;
   public static final AttributeName ATTR_PARENT_ACTIVITY_NAME = PARENT_ACTIVITY_NAME;
   public static final AttributeName ATTR_AUTHORITIES = AUTHORITIES;
   public static final AttributeName ATTR_INIT_ORDER = INIT_ORDER;
   public static final AttributeName ATTR_VERSION = VERSION;
   public static final AttributeName ATTR_CERT_DIGEST = CERT_DIGEST;
   public final ManifestListener manifestListener;

   @Inject
   public AndroidManifestParser(ManifestListener manifestListener) {
      this.manifestListener = manifestListener;
   }

   // An SDK version given as the letter "O" stands for API level 26
   public static int getSdkVersion(XmlAttributeReader xmlAttributeReader, AttributeName attributeName) {
      // An empty default means a missing attribute returns 0.
      String value = xmlAttributeReader.getStringAttribute(attributeName, "");
      if (!value.isEmpty()) {
         if ("O".equalsIgnoreCase(value)) {
            return 26;
         } else {
            // Any other non-numeric value, such as a different letter codename, makes
            // Integer.parseInt throw NumberFormatException. For example, "28" gives 28 and "o"
            // gives 26.
            return Integer.parseInt(value);
         }
      } else {
         return 0;
      }
   }

   // Formats a resource id as an "@<hex>" reference
   private static String formatResourceId(int resourceId) {
      // Converts the id to lowercase base 16. For example, 0x7f040001 (2130968577) becomes
      // "@7f040001", while an id above 0x7fffffff is negative as an int and gets a "-" after the
      // "@".
      String hex = String.valueOf(Integer.toString(resourceId, 16));
      String reference;
      if (hex.length() != 0) {
         reference = "@".concat(hex);
      } else {
         reference = new String("@");
      }

      return reference;
   }

   public static void checkPackageName(String pkgName) throws PersonalLoggingException {
      // Both a null and an empty package name are rejected.
      if (TextUtils.isEmpty(pkgName)) {
         throw new PersonalLoggingException("<manifest> tag in AndroidManifest.xml does not contain package attribute or it is empty.");
      }
   }

   public static void parseActivityChildren(XmlAttributeReader xmlAttributeReader, GeneratedMessageBuilderBase builder) throws IOException, XmlPullParserException {
      // Remembers the depth of the activity or alias start tag so the loop stops at the end of
      // that element. Only meta-data and intent-filter children are kept; any other child tag is
      // read past and ignored.
      int depth = xmlAttributeReader.getDepth();
      while (XmlParserUtils.shouldContinueParsing(xmlAttributeReader, depth)) {
         if (xmlAttributeReader.isStartTag()) {
            String name = xmlAttributeReader.getName();
            if ("meta-data".equals(name)) {
               Metadata metadata = parseMetadata(xmlAttributeReader);
               if (builder.b) {
                  builder.n();
                  builder.b = false;
               }
               Activity activity = (Activity) builder.a;
               // getClass() serves as a null check here: a null result throws NullPointerException
               // before it can reach the repeated field.
               metadata.getClass();
               ProtobufListBase protoList = activity.metadata;
               if (!protoList.c()) {
                   activity.metadata = GeneratedMessageHelpers.t(protoList);
               }
               activity.metadata.add(metadata);
            } else if ("intent-filter".equals(name)) {
               IntentFilter intentFilter = parseIntentFilter(xmlAttributeReader);
               if (builder.b) {
                  builder.n();
                  builder.b = false;
               }
               Activity activity = (Activity) builder.a;
               intentFilter.getClass();
               ProtobufListBase protoList = activity.intentFilters;
               if (!protoList.c()) {
                   activity.intentFilters = GeneratedMessageHelpers.t(protoList);
               }
               activity.intentFilters.add(intentFilter);
            }
         }
      }
   }

   public static int getIntValue(XmlAttributeReader xmlAttributeReader, AttributeName attributeName) {
      // A missing attribute yields 0.
      return xmlAttributeReader.getIntAttribute(attributeName, 0);
   }

   public static String getString(XmlAttributeReader xmlAttributeReader, AttributeName attributeName) {
      // A missing attribute yields "".
      return xmlAttributeReader.getStringAttribute(attributeName, "");
   }

   public static String getResolvedString(XmlAttributeReader xmlAttributeReader, AttributeName attributeName) {
      // A resource reference takes precedence and comes back as "@hex". Only when no id is present
      // is the raw text used, and raw text starting with "@" makes checkArgument throw
      // IllegalArgumentException.
      int resourceIdAttribute = xmlAttributeReader.getResourceIdAttribute(attributeName);
      if (resourceIdAttribute != 0) {
         return formatResourceId(resourceIdAttribute);
      }
      String rawAttribute = xmlAttributeReader.getRawAttribute(attributeName, "");
      Preconditions.checkArgument(!rawAttribute.startsWith("@"), "Raw string cannot start with @");
      return rawAttribute;
   }

   public static String getOptionalString(XmlAttributeReader xmlAttributeReader, AttributeName attributeName) {
      // Accepts only resource references. A literal string value, or a missing attribute, yields
      // "".
      int resourceIdAttribute = xmlAttributeReader.getResourceIdAttribute(attributeName);
      if (resourceIdAttribute != 0) {
         return formatResourceId(resourceIdAttribute);
      }
      return "";
   }

   // The split name falls back to the "split" attribute
   public static String getSplitName(XmlAttributeReader xmlAttributeReader) {
      // For example, splitName="feature" returns "feature" even when split="base" is also present.
      // With neither attribute the result is "".
      return xmlAttributeReader.getStringAttribute(SPLIT_NAME, xmlAttributeReader.getStringAttribute(SPLIT, ""));
   }

   public static Activity parseActivityAlias(String packageName, XmlAttributeReader xmlAttributeReader, List<Activity> list) throws IOException, XmlPullParserException, PersonalLoggingException {
      // The reader must be on an activity-alias start tag; otherwise this throws
      // IllegalStateException.
      Preconditions.checkState(xmlAttributeReader.isStartTagNamed("activity-alias"), "Parser not at activity-alias.");
      // The target is resolved against the package the same way as class names. For example,
      // package "com.ex" with targetActivity ".Main" gives "com.ex.Main".
      String targetName = resolveClassName(packageName, getString(xmlAttributeReader, TARGET_ACTIVITY));
      Iterator<Activity> it = list.iterator();
      // Scans the already-parsed activities for an exact name match and uses the first one. The
      // target activity must therefore be parsed before the alias, or this throws
      // PersonalLoggingException.
      while (true) {
         if (!it.hasNext()) {
            // The 20 extra characters cover the fixed text, "Activity " (9) plus " not found."
            // (11).
            int length = String.valueOf(targetName).length() + 20;
            throw new PersonalLoggingException(new StringBuilder(length).append("Activity ").append(targetName).append(" not found.").toString());
         }
         Activity activity = it.next();
         if (!activity.name.equals(targetName)) {
            continue;
         } else {
            // The alias is built from a builder given the matched target through p. Any field not
            // reset or set below keeps what that builder holds.
            GeneratedMessageBuilderBase activityAliasBuilder = (GeneratedMessageBuilderBase) activity.y(5);
            activityAliasBuilder.p(activity);
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            ((Activity) activityAliasBuilder.a).name = Activity.DEFAULT_INSTANCE.name;
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            ((Activity) activityAliasBuilder.a).label = Activity.DEFAULT_INSTANCE.label;
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            ((Activity) activityAliasBuilder.a).intentFilters = GeneratedMessageHelpers.s();
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            ((Activity) activityAliasBuilder.a).metadata = GeneratedMessageHelpers.s();
            String aliasName = resolveClassName(packageName, getString(xmlAttributeReader, NAME));
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            Activity activity2 = (Activity) activityAliasBuilder.a;
            aliasName.getClass();
            activity2.name = aliasName;
            targetName.getClass();
            // Recording the target here lets getActivityName map the alias back to the real
            // activity.
            activity2.targetActivity = targetName;
            String label = getResolvedString(xmlAttributeReader, LABEL);
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            Activity activity3 = (Activity) activityAliasBuilder.a;
            label.getClass();
            activity3.label = label;
            // The theme is kept only when it is a resource reference; a literal value becomes "".
            String theme = getOptionalString(xmlAttributeReader, THEME);
            if (activityAliasBuilder.b) {
                activityAliasBuilder.n();
                activityAliasBuilder.b = false;
            }
            Activity activity4 = (Activity) activityAliasBuilder.a;
            theme.getClass();
            activity4.theme = theme;
            // Consumes the alias element up to its end tag, adding its meta-data and intent-filter
            // children to the builder before it is built.
            parseActivityChildren(xmlAttributeReader, activityAliasBuilder);
            return (Activity) activityAliasBuilder.k();
         }
      }
   }

   public static IntentFilter parseIntentFilter(XmlAttributeReader xmlAttributeReader) throws IOException, XmlPullParserException {
      Preconditions.checkState(xmlAttributeReader.isStartTagNamed("intent-filter"), "Parser not at intent filter");
      GeneratedMessageBuilderBase builder = IntentFilter.DEFAULT_INSTANCE.k();
      // android:order becomes the filter's priority, and a missing order gives 0.
      int priority = getIntValue(xmlAttributeReader, ORDER);
      if (builder.b) {
         builder.n();
         builder.b = false;
      }
      ((IntentFilter) builder.a).priority = priority;
      // Children are collected in local lists and appended to the message only once, when the
      // intent-filter element ends.
      List<String> actions = new ArrayList<>();
      List<String> categories = new ArrayList<>();
      List<IntentFilterData> dataEntries = new ArrayList<>();
      int depth = xmlAttributeReader.getDepth();
      while (true) {
         // The end of the filter element has been reached, so the collected actions, categories
         // and data entries are appended to the message's repeated fields in that order.
         if (!XmlParserUtils.shouldContinueParsing(xmlAttributeReader, depth)) {
            if (builder.b) {
               builder.n();
               builder.b = false;
            }
            IntentFilter intentFilter = (IntentFilter) builder.a;
            ProtobufListBase protoList = intentFilter.actions;
            if (!protoList.c()) {
                intentFilter.actions = GeneratedMessageHelpers.t(protoList);
            }
            RepeatedFieldAppender.f(actions, intentFilter.actions);
            if (builder.b) {
               builder.n();
               builder.b = false;
            }
            IntentFilter intentFilter2 = (IntentFilter) builder.a;
            ProtobufListBase protoList2 = intentFilter2.categories;
            if (!protoList2.c()) {
                intentFilter2.categories = GeneratedMessageHelpers.t(protoList2);
            }
            RepeatedFieldAppender.f(categories, intentFilter2.categories);
            if (builder.b) {
               builder.n();
               builder.b = false;
            }
            IntentFilter intentFilter3 = (IntentFilter) builder.a;
            ProtobufListBase protoList3 = intentFilter3.data;
            if (!protoList3.c()) {
                intentFilter3.data = GeneratedMessageHelpers.t(protoList3);
            }
            RepeatedFieldAppender.f(dataEntries, intentFilter3.data);
            return (IntentFilter) builder.k();
         } else if (xmlAttributeReader.isStartTag()) {
            if ("action".equals(xmlAttributeReader.getName())) {
               String action = getString(xmlAttributeReader, NAME);
               // An action without a name, or with an empty one, is dropped. The same holds for
               // categories below.
               if (!action.isEmpty()) {
                  actions.add(action);
               }
            } else if ("category".equals(xmlAttributeReader.getName())) {
               String category = getString(xmlAttributeReader, NAME);
               if (!category.isEmpty()) {
                  categories.add(category);
               }
            } else if ("data".equals(xmlAttributeReader.getName())) {
               Preconditions.checkState(xmlAttributeReader.isStartTagNamed("data"), "Parser not at data");
               GeneratedMessageBuilderBase dataBuilder = IntentFilterData.DEFAULT_INSTANCE.k();
               // Passing null as the default tells a missing attribute from an empty one. A
               // missing attribute leaves the field at its default, while an empty string present
               // in the XML is stored.
               String scheme = xmlAttributeReader.getStringAttribute(SCHEME, null);
               if (scheme != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  ((IntentFilterData) dataBuilder.a).scheme = scheme;
               }
               String host = xmlAttributeReader.getStringAttribute(HOST, null);
               if (host != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  ((IntentFilterData) dataBuilder.a).host = host;
               }
               String port = xmlAttributeReader.getStringAttribute(PORT, null);
               if (port != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  ((IntentFilterData) dataBuilder.a).path = port;
               }
               String path = xmlAttributeReader.getStringAttribute(PATH, null);
               if (path != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  IntentFilterData intentFilterData = (IntentFilterData) dataBuilder.a;
                  // path, pathPrefix and pathPattern all write the same kind/value pair, with
                  // codes 4, 6 and 5 respectively. When several are present, the last one checked
                  // wins. For example, path="/a" together with pathPrefix="/b" gives kind 6 with
                  // value "/b".
                  intentFilterData.kind = 4;
                  intentFilterData.value = path;
               }
               String pathPrefix = xmlAttributeReader.getStringAttribute(PATH_PREFIX, null);
               if (pathPrefix != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  IntentFilterData intentFilterData = (IntentFilterData) dataBuilder.a;
                  intentFilterData.kind = 6;
                  intentFilterData.value = pathPrefix;
               }
               String pathPattern = xmlAttributeReader.getStringAttribute(PATH_PATTERN, null);
               if (pathPattern != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  IntentFilterData intentFilterData = (IntentFilterData) dataBuilder.a;
                  intentFilterData.kind = 5;
                  intentFilterData.value = pathPattern;
               }
               String mimeType = xmlAttributeReader.getStringAttribute(MIME_TYPE, null);
               if (mimeType != null) {
                  if (dataBuilder.b) {
                     dataBuilder.n();
                     dataBuilder.b = false;
                  }
                  ((IntentFilterData) dataBuilder.a).mimeType = mimeType;
               }
               // Skip to the end of the <data> element
               int dataDepth = xmlAttributeReader.getDepth();
               int next;
               do {
                  // Advances until an END_TAG at or above the depth of the <data> tag, or the end
                  // of the document, so anything nested inside <data> is skipped. For an empty
                  // <data/>, the first next() is already its END_TAG at the same depth.
                  next = xmlAttributeReader.next();
                  if (next == XmlPullParser.END_DOCUMENT) {
                     break;
                  }
                  if (next == XmlPullParser.END_TAG && xmlAttributeReader.getDepth() <= dataDepth) {
                     break;
                  }
               } while (next != XmlPullParser.END_DOCUMENT);
               // A data entry is added even when it has none of the attributes.
               dataEntries.add((IntentFilterData) dataBuilder.k());
            }
         }
      }
   }

   public static Metadata parseMetadata(XmlAttributeReader xmlAttributeReader) throws XmlPullParserException {
      boolean atMetadata;
      if (xmlAttributeReader.isStartTagNamed("meta-data")) {
         atMetadata = true;
      } else {
         atMetadata = false;
      }

      // Throws IllegalStateException unless the reader is on a meta-data start tag.
      Preconditions.checkState(atMetadata, "Parser not at metadata");
      GeneratedMessageBuilderBase builder = Metadata.DEFAULT_INSTANCE.k();
      String name = getString(xmlAttributeReader, NAME);
      if (builder.b) {
         builder.n();
         builder.b = false;
      }

      Metadata metadata = (Metadata)builder.a;
      name.getClass();
      metadata.name = name;
      // A reference value becomes "@hex" and a literal is kept as written. A literal starting with
      // "@" is rejected by getResolvedString.
      String value = getResolvedString(xmlAttributeReader, VALUE);
      if (builder.b) {
         builder.n();
         builder.b = false;
      }

      Metadata metadata2 = (Metadata)builder.a;
      value.getClass();
      metadata2.value = value;
      // The resource is kept only as a reference; otherwise it is "".
      String resource = getOptionalString(xmlAttributeReader, RESOURCE);
      if (builder.b) {
         builder.n();
         builder.b = false;
      }

      Metadata metadata3 = (Metadata)builder.a;
      resource.getClass();
      metadata3.resource = resource;
      return (Metadata)builder.k();
   }

   // Names without a dot are placed in the package; names starting with a dot are appended to it
   public static String resolveClassName(String packageName, String className) {
      // An empty name is returned as is, without the package prepended.
      if (className.isEmpty()) {
         return className;
      }
      int dotIndex = className.indexOf('.');
      if (dotIndex >= 0) {
         // A dot anywhere except at the start marks a fully qualified name, which is returned
         // unchanged. For example, in package "com.ex", ".Main" and "Main" both give
         // "com.ex.Main", while "org.x.Main" stays "org.x.Main".
         if (dotIndex == 0) {
            String packageText = String.valueOf(packageName);
            String nameText = String.valueOf(className);
            return nameText.length() != 0 ? packageText.concat(nameText) : new String(packageText);
         }
         return className;
      }
      // Sizes the builder for the package name, the dot and the class name.
      StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 1 + String.valueOf(className).length());
      sb.append(packageName);
      sb.append('.');
      sb.append(className);
      return sb.toString();
   }

   public static String getActivityName(Activity activity) {
      // A non-empty target activity (of an alias) takes priority over the class name.
      if (!activity.targetActivity.isEmpty()) {
         return activity.targetActivity;
      }
      return activity.name;
   }

   /**
    * The methods from here to the end only forward to the readers above under other names, with
    * the same defaults and checks.
    */
   public static String getStringAttribute(XmlAttributeReader reader, AttributeName attributeName) {
      return getString(reader, attributeName);
   }

   public static int getIntAttribute(XmlAttributeReader reader, AttributeName attributeName) {
      return getIntValue(reader, attributeName);
   }

   public static int getSdkVersionAttribute(XmlAttributeReader reader, AttributeName attributeName) {
      return getSdkVersion(reader, attributeName);
   }

   public static String getTextAttribute(XmlAttributeReader reader, AttributeName attributeName) {
      return getResolvedString(reader, attributeName);
   }

   public static String getResourceAttribute(XmlAttributeReader reader, AttributeName attributeName) {
      return getOptionalString(reader, attributeName);
   }

   public static String getAtomName(XmlAttributeReader reader) {
      return getSplitName(reader);
   }

   public static String getActivityClassName(Activity activity) {
      return getActivityName(activity);
   }
}
