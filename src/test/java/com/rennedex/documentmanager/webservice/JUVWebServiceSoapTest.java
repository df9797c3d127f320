/*
 * Checks the generated SOAP client end to end against a local DocumentServer, under Robolectric.
 * Each test starts a fresh server and publishes its address in the ws.url system property, and
 * @After stops it. The tests cover a filtered document load with its date and enum fields, and a
 * staff search that sends unit codes as a string array. They also check that a wrong password is
 * answered with 0, while unknown service credentials surface as a SoapFault.
 */
package com.rennedex.documentmanager.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapFault;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.DocumentServer;

/** The generated SOAP client against the document stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JUVWebServiceSoapTest {
    private DocumentServer server;

    @Before
    public void startServer() throws Exception {
        server = DocumentServer.start(0);
        // This is set again in every test because each test starts a new server with its own
        // address.
        System.setProperty("ws.url", server.url());
    }

    @After
    public void stopServer() {
        // Because this runs in @After, JUnit stops the server even when a test's assertion fails.
        server.stop();
    }

    @Test
    public void filteredDocumentsArriveWithTheirDatesAndNestedFields() throws Exception {
        // The dashboard's "submitting" filter: an's own documents that are on their way.
        JUVArrayOfDocuments docs = new JUVWebServiceSoap().LoadMyDocuments("YOUR_API_TOKEN", "YOUR_APP_SECRET", "an.nguyen", 0, "", "", "", 0, "1");

        assertEquals(1, docs.size());
        JUVDocuments doc = docs.get(0);
        assertEquals(Long.valueOf(103), doc.id);
        assertEquals("Annual team building trip", doc.document_name);
        assertEquals("NV001", doc.staff_request);
        assertNotNull(doc.create_time);
        Calendar created = Calendar.getInstance();
        created.setTime(doc.create_time);
        // Only the year is checked, so the test does not depend on the exact time or time zone of
        // the returned date.
        assertTrue(created.get(Calendar.YEAR) >= 2024);
        assertEquals(JUVEnums.GroupDocument.Regular, doc.type_group);
    }

    @Test
    public void staffSearchSendsTheUnitCodesAsAnArray() throws Exception {
        JUVArrayOfString units = new JUVArrayOfString();
        units.add("KT");
        units.add("BGD");

        JUVArrayOfHrStaffs staff = new JUVWebServiceSoap().SearchStaff("YOUR_API_TOKEN", "YOUR_APP_SECRET", "", "", "", units);

        List<String> codes = new ArrayList<>();
        for (JUVHrStaffs s : staff) {
            codes.add(s.staffCode);
        }
        assertTrue(codes.containsAll(List.of("NV003", "NV004", "NV005")));
        // containsAll alone would also pass if extra staff came back. The size check makes the
        // three codes the whole result, in any order.
        assertEquals(3, codes.size());
    }

    @Test
    public void refusalsAndFaultsReachTheCaller() throws Exception {
        JUVWebServiceSoap service = new JUVWebServiceSoap();
        // A wrong password is an ordinary answer of 0, not a fault. Only the bad service
        // credentials in the next call, given as the first two arguments, fault.
        assertEquals(Integer.valueOf(0), service.Login("YOUR_API_TOKEN", "YOUR_APP_SECRET", "an.nguyen", "wrong"));
        try {
            service.Login("nobody", "nothing", "an.nguyen", "an123");
            fail("unknown web service credentials must fault");
        } catch (SoapFault fault) {
            // SoapFault's message is its faultstring, so this checks that the fault text reached
            // the caller.
            assertNotNull(fault.getMessage());
        }
    }
}
