package bankserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accountmodel.Account;
import accountmodel.AccountDescriptor;
import accountmodel.AccountsService;
import app.offline.PackageKey;
import app.query.CompletionStatus;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.Request;
import app.query.ResponseListener;
import app.query.ResultCode;
import app.query.SessionHolder;
import app.session.DeviceType;
import app.session.HelloRequest;
import app.session.LoginAuthRequest;
import app.session.LogoutRequest;
import client.ClientSession;
import eu.pelravex.mobilebanking.ui.transfer.internal.InternalTransferRequest;
import testsupport.TestBank;

/**
 * The app, started under Robolectric, talks to the stand-in bank through its own request classes
 * and HttpTransport: HELLO opens a session, a wrong password is refused, the right one signs in,
 * the accounts package arrives and parses into the app's Account records, a transfer moves money,
 * and after logout the session no longer serves.
 */
@RunWith(RobolectricTestRunner.class)
public class BankServerTest {
	/**
	 * Every answer (success, failure or cancel) is queued, so a test can block until its request
	 * is answered. onResult queues nothing.
	 */
	private final BlockingQueue<QueryContext> answers = new LinkedBlockingQueue<QueryContext>();
	private final ResponseListener listener = new ResponseListener() {
		public void onResult(QueryContext context) {
		}

		public void onSuccess(QueryContext context) {
			answers.add(context);
		}

		public void onFailure(QueryContext context) {
			answers.add(context);
		}

		public boolean isPending() {
			return false;
		}

		public void onCancel(QueryContext context) {
			answers.add(context);
		}
	};

	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private QueryContext send(Request request) throws InterruptedException {
		request.start(listener);
		// Waits at most 30 seconds. With no answer the test fails, naming the request.
		QueryContext answer = answers.poll(30, TimeUnit.SECONDS);
		assertNotNull("no answer to " + request, answer);
		// A refused login is still COMPLETE; the refusal shows only in the result code.
		assertEquals(CompletionStatus.COMPLETE, answer.getStatus());
		return answer;
	}

	@Test
	public void helloLoginAndAccounts() throws Exception {
		assertEquals(ResultCode.Ok, send(new HelloRequest()).getHandler().getResultCode());
		// HELLO sets a session id before any login.
		String visit = SessionHolder.getInstance().getSessionId();
		assertNotNull(visit);

		QueryContext refused = send(new LoginAuthRequest("jonas", "wrong", "", true, "", DeviceType.STANDARD));
		// A wrong password comes back as a Warning carrying the bank's text, not as a failure.
		assertEquals(ResultCode.Warning, refused.getHandler().getResultCode());
		assertEquals("Incorrect login or password.", refused.getHandler().getBody());

		assertEquals(ResultCode.Ok, send(new LoginAuthRequest("jonas", "Secret-123", "", true, "", DeviceType.STANDARD))
				.getHandler().getResultCode());
		String signedIn = SessionHolder.getInstance().getSessionId();
		assertNotNull(signedIn);
		// Signing in replaces the session id that HELLO gave.
		assertNotEquals(visit, signedIn);

		QueryContext accounts = accounts();
		assertEquals(ResultCode.Ok, accounts.getHandler().getResultCode());
		// The accounts package is read back by its key "AA".
		AccountDescriptor descriptor = ((AccountsService) accounts.createRequest("AA", null)).getAccountDescriptor();
		assertEquals(3, descriptor.size());
		Account everyday = descriptor.getAccountAt(0);
		assertEquals("Everyday account", everyday.getName());
		assertEquals("EUR", everyday.getCurrencyCode());
		assertEquals(2450.75, everyday.getLedgerBalance(), 0.001);
		// The two amounts differ by 500.00: 2950.75 - 2450.75.
		assertEquals(2950.75, everyday.getAmount(), 0.001);
		assertTrue(everyday.hasFlag(5));
		// An account can be found again by its title. The balance checks after the transfer rely
		// on this.
		assertEquals(everyday, descriptor.getAccountByKey(everyday.getTitle()));
		assertEquals(1200.0, descriptor.getAccountAt(2).getLedgerBalance(), 0.001);

		Account savings = descriptor.getAccountAt(1);
		// 450.25 moves: 2450.75 - 450.25 = 2000.50 stays on the everyday account.
		assertEquals(ResultCode.Ok, send(new InternalTransferRequest(everyday, savings, 450.25, "To savings", new java.util.Date()))
				.getHandler().getResultCode());
		// 5000.00 is more than the account holds. It is refused with a Warning and books nothing.
		assertEquals(ResultCode.Warning, send(new InternalTransferRequest(everyday, savings, 5000.0, "Too much", new java.util.Date()))
				.getHandler().getResultCode());
		// The accounts are fetched again; the descriptor read earlier still holds the old
		// balances.
		descriptor = ((AccountsService) accounts().createRequest("AA", null)).getAccountDescriptor();
		assertEquals(2000.50, descriptor.getAccountByKey(everyday.getTitle()).getLedgerBalance(), 0.001);
		assertEquals(10450.25, descriptor.getAccountByKey(savings.getTitle()).getLedgerBalance(), 0.001);

		send(new LogoutRequest());
		// The same request that worked before logout now answers Unauthorized.
		assertEquals(ResultCode.Unauthorized, accounts().getHandler().getResultCode());
	}

	/**
	 * Goes through ClientSession rather than send(), and checks no status, so an Unauthorized
	 * answer can still be read.
	 */
	private QueryContext accounts() throws InterruptedException {
		QueryCollection query = new QueryCollection();
		query.insertItem(new PackageKey("AA"));
		query.setListenerOnly(listener);
		ClientSession.getInstance().applyUpdate(query);
		QueryContext answer = answers.poll(30, TimeUnit.SECONDS);
		assertNotNull(answer);
		return answer;
	}
}
