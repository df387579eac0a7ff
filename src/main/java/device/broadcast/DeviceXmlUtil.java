/*
 * Decides whether a device's reported firmware version is newer than the SoftwareVersion recorded
 * in a cached device XML. It parses the XML with the DOM parser and logs both numbers. If the XML
 * is empty, lacks the element or fails to parse, the cached version stays at -1, so any firmware
 * version of 0 or above counts as newer.
 */
package device.broadcast;

import androidx.annotation.NonNull;

import app.logger.Glogger;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class DeviceXmlUtil {
    public static final org.slf4j.Logger log = Glogger.getLogger("PAIR#DeviceXmlUtil");

    public static boolean hasNewDeviceFirmware(int firmwareVersion, @NonNull byte[] deviceXMLBytes, long unitId) {
        // -1 is the fallback when the bytes are empty, no SoftwareVersion element is found, its
        // text is missing, or parsing or number conversion throws.
        int cachedVersion = -1;
        if (deviceXMLBytes.length > 0) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // Keep external entities out where the parser allows it
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // Parser does not support these features; its defaults apply
                }
                // Only the first SoftwareVersion element counts, and its first child's text is
                // trimmed before parsing, e.g. "<SoftwareVersion> 420 </SoftwareVersion>" gives
                // 420.
                NodeList elementsByTagName = factory.newDocumentBuilder()
                        .parse(new InputSource(new StringReader(new String(deviceXMLBytes))))
                        .getElementsByTagName("SoftwareVersion");
                if (elementsByTagName != null) {
                    Node item = elementsByTagName.item(0);
                    if (item != null) {
                        // An element with no child node, such as <SoftwareVersion/>, gives null
                        // here and leaves the version at -1.
                        String nodeValue = item.getFirstChild() != null ? item.getFirstChild().getNodeValue() : null;
                        if (nodeValue != null && !nodeValue.isEmpty()) {
                            // A malformed number is caught below along with the parser exceptions.
                            cachedVersion = Integer.parseInt(nodeValue.trim());
                        }
                    }
                }
            } catch (ParserConfigurationException e) {
                log.error("extractSoftwareVersion", e);
            } catch (SAXException e) {
                log.error("extractSoftwareVersion", e);
            } catch (IOException e) {
                log.error("extractSoftwareVersion", e);
            } catch (NumberFormatException e) {
                log.error("extractSoftwareVersion", e);
            }
        }
        log.info("extractSoftwareVersion (from deviceXMLBytes) - version [" + cachedVersion + "]");
        log.info("hasNewDeviceFirmware: Unit ID [" + unitId + "] firmware version is [" + firmwareVersion
                + "], cached device XML version is [" + cachedVersion + "].");
        // The comparison is strict, so equal versions return false: firmware 420 against cached
        // 420 is false, while 421 is true.
        return firmwareVersion > cachedVersion;
    }
}
