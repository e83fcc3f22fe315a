/*
 * Tests the income screen IncomeAct and the FAQ screens against the stub server. pick sets a date
 * field through the DatePickerDialog it opens, and the income test compares the orders listed and
 * the formatted total for today and for a chosen range. The FAQ tests check the rows and the
 * detail screen, and the "Connection Problem" toast when nothing answers or when a local
 * HttpServer answers with an error page or an empty error body. Each failing case is checked by
 * faqShowsTheConnectionProblem, which clears old toasts before starting a fresh FaqAct.
 */
package mitra.rri.com;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.faq.FaqDetailAct;
import mitra.rri.com.view.income.IncomeAct;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.State;

public class IncomeFaqTest extends AppTestBase {

    /** Taps a date field of the screen and sets the date through the picker it opens. */
    private static void pick(Activity act, int field, LocalDate date) {
        act.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1; for March,
        // getMonthValue gives 3 and the picker gets 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The date is applied only when the positive button is pressed; idle lets the screen
        // update its field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void incomeForAPickedRangeListsTheServersOrdersAndTotal() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        IncomeAct act = start(IncomeAct.class);
        // The first load covers today only: order 1006, 3 x 19000 plus 5000 delivery.
        waitUntil("today's income", () -> list(act, R.id.rvIncome).getChildCount() == 1);
        // This total has the form "Rp.62.000", with a dot as the thousands separator.
        assertEquals("Rp.62.000", text(act.getWindow().getDecorView(), R.id.tvTotal));

        LocalDate today = LocalDate.now();
        // The range runs from four days ago to yesterday, so it holds the order delivered three
        // days ago but not today's.
        pick(act, R.id.tvStart, today.minusDays(4));
        pick(act, R.id.tvFinish, today.minusDays(1));
        act.findViewById(R.id.btnProcessIncome).performClick();
        // The count is already 1 from today's load, so the wait also checks the customer name to
        // know the new range has been loaded.
        waitUntil("range income", () -> list(act, R.id.rvIncome).getChildCount() == 1
                && "Lina Susanti".equals(text(list(act, R.id.rvIncome).getChildAt(0), R.id.tvNameOrder)));
        // Order 1007, delivered 3 days ago: 2 x 68000 plus 7000 delivery.
        assertEquals("Rp.143.000", text(act.getWindow().getDecorView(), R.id.tvTotal));
        // The row's price has the form "Rp143.000", without a dot after "Rp", unlike the total.
        assertEquals("Rp143.000", text(list(act, R.id.rvIncome).getChildAt(0), R.id.tvHargaOrder));
        assertEquals(View.GONE, act.findViewById(R.id.tvLabelEmpty).getVisibility());
    }

    @Test
    public void aRangeWithoutDeliveredOrdersShowsTheEmptyLabelAndZero() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        IncomeAct act = start(IncomeAct.class);
        waitUntil("today's income", () -> list(act, R.id.rvIncome).getChildCount() == 1);
        LocalDate today = LocalDate.now();
        // Two days ago to yesterday contains neither today's order nor the one from three days
        // ago, so the list is empty and the total is zero.
        pick(act, R.id.tvStart, today.minusDays(2));
        pick(act, R.id.tvFinish, today.minusDays(1));
        act.findViewById(R.id.btnProcessIncome).performClick();
        waitUntil("empty range", () -> act.findViewById(R.id.tvLabelEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.rvIncome).getVisibility());
        assertEquals("Rp.0", text(act.getWindow().getDecorView(), R.id.tvTotal));
    }

    @Test
    public void faqListsTheServersEntriesAndARowOpensItsDetail() {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        FaqAct act = start(FaqAct.class);
        // The wait ends once there is one row for each FAQ entry on the server.
        waitUntil("faq list", () -> list(act, R.id.rvFaq).getChildCount() == server.state().faq.size());
        RecyclerView rows = list(act, R.id.rvFaq);
        State.Faq second = server.state().faq.get(1);
        assertEquals(second.title, text(rows.getChildAt(1), R.id.tvFaq));

        // The click has to land on the row's view with id relFaq to open the detail.
        rows.getChildAt(1).findViewById(R.id.relFaq).performClick();
        Intent intent = nextStarted(FaqDetailAct.class);
        FaqDetailAct detail = start(FaqDetailAct.class, intent);
        assertEquals(second.title, text(detail.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals(second.description, text(detail.getWindow().getDecorView(), R.id.tvDesc));
    }

    @Test
    public void faqWithoutAReadableReplyShowsTheConnectionProblem() throws IOException {
        login(SHOP_MOBILE, SHOP_PASSWORD);
        // The property redirects the app to port 1 on the local host, where nothing listens, so
        // the request fails to connect.
        System.setProperty("mitra.server", "http://127.0.0.1:1"); // no network: nothing answers
        faqShowsTheConnectionProblem();
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler pick up the body that is changed later.
        String[] page = {"<html><body>502 Bad Gateway</body></html>"};
        gateway.createContext("/", ex -> {
            byte[] body = page[0].getBytes(StandardCharsets.UTF_8);
            // With sendResponseHeaders, a length of -1 means no body, which is needed when the
            // page is empty.
            ex.sendResponseHeaders(502, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        gateway.start();
        try {
            System.setProperty("mitra.server", "http://127.0.0.1:" + gateway.getAddress().getPort());
            faqShowsTheConnectionProblem();
            page[0] = ""; // an error status with an empty body
            faqShowsTheConnectionProblem();
        } finally {
            // The server is stopped even if an assertion fails, with no grace delay.
            gateway.stop(0);
        }
    }

    private static void faqShowsTheConnectionProblem() {
        // Old toasts are cleared, so a toast from the previous round cannot end the wait.
        ShadowToast.reset();
        FaqAct act = start(FaqAct.class);
        waitUntil("error toast", () -> lastToast() != null);
        assertEquals("Connection Problem", lastToast());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvLabelEmpty).getVisibility());
    }
}
